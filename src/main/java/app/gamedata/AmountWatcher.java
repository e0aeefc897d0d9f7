package app.gamedata;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import ui.dialog.BribeToggle;
import ui.dialog.MoneySupplier;

/**
 * Accepts a whole amount from 0 up to MoneySupplier's value and reports validity after every
 * change.
 */
public final class AmountWatcher implements TextWatcher {
    /** The text input field to validate. */
    public final EditText editText;
    /** A supplier of the available amount. */
    public final x8.a_2<Long> availableSupplier;
    /** A callback to report the validity state. */
    public final x8.l_2<Boolean, o8.g_2> validityCallback;

    public AmountWatcher(
            final TextInputEditText editText,
            final BribeToggle validityCallback
    ) {
        this.editText = editText;
        // The available amount always comes from MoneySupplier.INSTANCE; no supplier is passed in.
        this.availableSupplier = MoneySupplier.INSTANCE;
        this.validityCallback = validityCallback;
    }
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
        y8.i.e(s, "s");
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
        y8.i.e(s, "s");
        // Validation runs here on a new Editable built from s. Each edit is therefore checked in
        // onTextChanged and again when the framework calls afterTextChanged.
        final Editable _post = Editable.Factory.getInstance().newEditable(s);
        y8.i.d(_post, "getInstance().newEditable(this)");
        afterTextChanged(_post);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        y8.i.e(s, "s");
        boolean valid;
        if (s.length() == 0) {
            editText.setError("The field cannot be empty.");
            valid = false;
        } else if (Long.parseLong(s.toString()) < 0) {
            editText.setError("The value cannot be less than 0.");
            valid = false;
        } else if (Long.parseLong(s.toString())
                > ((Number) availableSupplier.d()).longValue()) {
            editText.setError("The value cannot be greater than the available amount.");
            valid = false;
        } else {
            editText.setError(null);
            valid = true;
        }
        // The callback receives every outcome, valid or not, so its state always follows the
        // latest text.
        validityCallback.c(valid);
    }
}
