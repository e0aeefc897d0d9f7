/*
 * Validates an amount typed into a field while it is edited. The text must be non-empty, parse as
 * a long, be at least 1 and not exceed the value from availableSupplier. The first failed check
 * sets the field's error, a passing value clears it, and the result goes to validityCallback after
 * every pass.
 */
package app.gamedata;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MinimumAmountWatcher implements TextWatcher {
    /** The text input field to validate. */
    public final EditText editText;
    /** A supplier of the available amount. */
    public final Function0<Long> availableSupplier;
    /** A callback to report the validity state. */
    public final Function1<Boolean, Unit> validityCallback;

    public MinimumAmountWatcher(
            final TextInputEditText editText,
            final Function0<Long> availableSupplier,
            final Function1<Boolean, Unit> validityCallback
    ) {
        this.editText = editText;
        this.availableSupplier = availableSupplier;
        this.validityCallback = validityCallback;
    }
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Runs the full validation on a copy of the current text, so each edit is checked here and
        // again when the framework calls afterTextChanged.
        final Editable editable = Editable.Factory.getInstance().newEditable(s);
        Intrinsics.checkNotNullExpressionValue(editable, "getInstance().newEditable(this)");
        afterTextChanged(editable);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        boolean valid;
        if (s.length() == 0) {
            editText.setError("The field cannot be empty.");
            valid = false;
        } else if (StringsKt.toLongOrNull(s.toString()) == null) {
            editText.setError("The value is not a valid number.");
            valid = false;
        } else if (Long.parseLong(s.toString()) < 1) {
            // Zero lands here, so "0" shows this message; text past the long range already failed
            // the parse check above.
            editText.setError("The value cannot be less than 1.");
            valid = false;
        } else if (Long.parseLong(s.toString())
                > ((Number) availableSupplier.invoke()).longValue()) {
            // availableSupplier is invoked on every check, so a changed available amount applies
            // from the next edit.
            editText.setError("The value cannot be greater than the available amount.");
            valid = false;
        } else {
            editText.setError(null);
            valid = true;
        }
        validityCallback.invoke(valid);
    }
}
