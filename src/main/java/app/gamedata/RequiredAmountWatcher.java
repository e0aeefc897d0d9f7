package app.gamedata;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import dialog.AvailableAmountGetter;
import ui.dialog.BooleanSetter;
import ui.dialog.DrugLabGetter;

/**
 * Checks an amount against two caps: the required amount first, then the available amount. The
 * first cap that fails sets the error.
 */
public final class RequiredAmountWatcher implements TextWatcher {
    /** The text input field to validate. */
    public final EditText editText;
    /** A supplier of the available amount. */
    public final x8.a_2<Long> availableSupplier;
    /** A supplier of the required amount. */
    public final x8.a_2<Integer> requiredSupplier;
    /** A callback to report the validity state. */
    public final x8.l_2<Boolean, o8.g_2> validityCallback;

    public RequiredAmountWatcher(
            final TextInputEditText editText,
            final AvailableAmountGetter availableSupplier,
            final DrugLabGetter requiredSupplier,
            final BooleanSetter validityCallback
    ) {
        this.editText = editText;
        this.availableSupplier = availableSupplier;
        this.requiredSupplier = requiredSupplier;
        this.validityCallback = validityCallback;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        y8.i.e(s, "s");
    }
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        y8.i.e(s, "s");
        final Editable _post = Editable.Factory.getInstance().newEditable(s);
        y8.i.d(_post, "getInstance().newEditable(this)");
        // As in the other watchers, each edit is validated here and again in afterTextChanged.
        afterTextChanged(_post);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        y8.i.e(s, "s");
        boolean valid;
        if (s.length() == 0) {
            editText.setError("The field cannot be empty.");
            valid = false;
        } else if (Integer.parseInt(s.toString())
                > ((Number) requiredSupplier.d()).intValue()) {
            editText.setError("The value cannot be more than required amount!");
            valid = false;
        } else if (Long.parseLong(s.toString())
                > ((Number) availableSupplier.d()).longValue()) {
            editText.setError("The value cannot be greater than the available amount.");
            valid = false;
        } else {
            editText.setError(null);
            valid = true;
        }
        // The result is reported on every change, including failures.
        validityCallback.c(valid);
    }
}
