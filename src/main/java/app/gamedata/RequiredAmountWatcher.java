/*
 * Validates an amount typed into a field as it changes. The text must be non-empty, parse as an
 * int, not exceed the required amount from requiredSupplier and not exceed the available amount
 * from availableSupplier. The first failure sets the field's error message, a passing value clears
 * it, and validityCallback receives the result on every pass.
 */
package app.gamedata;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import ui.dialog.AmountLimitGetter;
import ui.dialog.BooleanSetter;
import ui.dialog.MaxCansSupplier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RequiredAmountWatcher implements TextWatcher {
    /** The text input field to validate. */
    public final EditText editText;
    /** A supplier of the available amount. */
    public final Function0<Long> availableSupplier;
    /** A supplier of the required amount. */
    public final Function0<Integer> requiredSupplier;
    /** A callback to report the validity state. */
    public final Function1<Boolean, Unit> validityCallback;

    public RequiredAmountWatcher(
            final TextInputEditText editText,
            final AmountLimitGetter availableSupplier,
            final MaxCansSupplier requiredSupplier,
            final BooleanSetter validityCallback
    ) {
        this.editText = editText;
        this.availableSupplier = availableSupplier;
        this.requiredSupplier = requiredSupplier;
        this.validityCallback = validityCallback;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Validates a copy of the current text right away, so each edit is checked here and again
        // when the framework calls afterTextChanged.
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
        } else if (StringsKt.toIntOrNull(s.toString()) == null) {
            // Reached for text beyond the int range, which also means the Long.parseLong below
            // only ever sees text that fits in an int.
            editText.setError("The value is not a valid number.");
            valid = false;
        } else if (Integer.parseInt(s.toString())
                > ((Number) requiredSupplier.invoke()).intValue()) {
            // The required limit is checked first, so a value above both limits shows this
            // message; for example 12 with a required amount of 10 fails here before
            // availableSupplier is called.
            editText.setError("The value cannot be more than required amount!");
            valid = false;
        } else if (Long.parseLong(s.toString())
                > ((Number) availableSupplier.invoke()).longValue()) {
            editText.setError("The value cannot be greater than the available amount.");
            valid = false;
        } else {
            editText.setError(null);
            valid = true;
        }
        validityCallback.invoke(valid);
    }
}
