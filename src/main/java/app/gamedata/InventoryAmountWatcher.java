/*
 * Validates a purchase quantity typed into a field after each edit. The text must be non-empty,
 * parse as an int, be at least 1, stay within the inventory capacity and not exceed the available
 * amount. The first failed check sets the field's error message, a passing value clears it, and
 * the result goes to validityCallback every time.
 */
package app.gamedata;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import ui.dialog.BuyAmountFunction;
import ui.dialog.CanBuyToggleLambda;
import ui.dialog.InventoryMaxAmountFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InventoryAmountWatcher implements TextWatcher {
    /** The text input field to validate. */
    public final EditText editText;
    /** A supplier of the available amount. */
    public final Function0<Long> availableSupplier;
    /** A supplier of maximum allowed amount related to inventory capacity. */
    public final Function0<Integer> capacitySupplier;
    /** A callback to report the validity state. */
    public final Function1<Boolean, Unit> validityCallback;

    public InventoryAmountWatcher(
            final TextInputEditText editText,
            final BuyAmountFunction availableSupplier,
            final InventoryMaxAmountFunction capacitySupplier,
            final CanBuyToggleLambda validityCallback
    ) {
        this.editText = editText;
        this.availableSupplier = availableSupplier;
        this.capacitySupplier = capacitySupplier;
        this.validityCallback = validityCallback;
    }
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    /**
     * Unlike the other amount watchers here, this one does nothing on this event, so validation
     * runs once per edit, from afterTextChanged.
     */
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(final Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        boolean valid;
        if (s.length() == 0) {
            editText.setError("The field cannot be empty.");
            valid = false;
        } else if (StringsKt.toIntOrNull(s.toString()) == null) {
            // Reached for text beyond the int range, such as 3000000000, which counts as not a
            // number even if the available amount would allow it.
            editText.setError("The value is not a valid number.");
            valid = false;
        } else if (Integer.parseInt(s.toString()) < 1) {
            editText.setError("The value cannot be less than 1.");
            valid = false;
        } else if (Integer.parseInt(s.toString())
                > ((Number) capacitySupplier.invoke()).intValue()) {
            // Capacity is checked before the available amount, so a value over both limits shows
            // this message; the parsed int is widened to long for the available comparison below.
            editText.setError("The value cannot be more than inventory capacity!");
            valid = false;
        } else if (Integer.parseInt(s.toString())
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
