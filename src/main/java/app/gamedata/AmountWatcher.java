/*
 * Validates an amount typed into a text field as the user edits it. The text must be non-empty,
 * parse as a long, be zero or more and not exceed the value from availableSupplier. Each check
 * sets or clears the field's error message, and the outcome goes to validityCallback after every
 * pass.
 */
package app.gamedata;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import ui.dialog.BribeToggle;
import ui.dialog.MoneySupplier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AmountWatcher implements TextWatcher {
    /** The text input field to validate. */
    public final EditText editText;
    /** A supplier of the available amount. */
    public final Function0<Long> availableSupplier;
    /** A callback to report the validity state. */
    public final Function1<Boolean, Unit> validityCallback;

    public AmountWatcher(
            final TextInputEditText editText,
            final BribeToggle validityCallback
    ) {
        this.editText = editText;
        // The available amount always comes from MoneySupplier.DEFAULT_VALUE; no supplier is passed in.
        this.availableSupplier = MoneySupplier.DEFAULT_VALUE;
        this.validityCallback = validityCallback;
    }
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Copies the current text into an Editable and runs the full validation right away, so
        // each edit is checked here and again when the framework calls afterTextChanged.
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
            // Reached for text too long for a long, such as twenty nines, since toLongOrNull
            // returns null for it; parseLong below is therefore never handed text that would
            // throw.
            editText.setError("The value is not a valid number.");
            valid = false;
        } else if (Long.parseLong(s.toString()) < 0) {
            editText.setError("The value cannot be less than 0.");
            valid = false;
        } else if (Long.parseLong(s.toString())
                > ((Number) availableSupplier.invoke()).longValue()) {
            editText.setError("The value cannot be greater than the available amount.");
            valid = false;
        } else {
            editText.setError(null);
            valid = true;
        }
        // Called on every pass, valid or not, so the listener always holds the result of the
        // latest check.
        validityCallback.invoke(valid);
    }
}
