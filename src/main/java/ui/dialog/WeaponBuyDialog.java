/*
 * Shows a purchase dialog for one weapon. onCreateView builds the binding, sets up the window,
 * writes the weapon's name, price and largest buyable amount into the text, and prefills the
 * amount field with that amount. A MinimumAmountWatcher on the field uses a BuyAmountReference and
 * an AmountSetterLambda, both holding this dialog, and the lambda stores each validity result in
 * isAmountValid. The buy button gets a ClickHandler with code 3 and the cancel button a
 * DialogActionClickListener with code 2. When created without weapon data it dismisses itself
 * instead of drawing.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.R;

import com.valvirex.druglordmafiaempire.databinding.DialogWeaponbuyBinding;
import app.data.AppFlags;
import app.game.entity.WeaponEntity;
import app.gamedata.MinimumAmountWatcher;
import app.gamedata.SecurePreferences;
import app.gamedata.SoundPlayer;
import app.listeners.ClickHandler;
import app.viewmodel.WeaponViewModel;

public final class WeaponBuyDialog extends DialogFragment {
    public static final int defaultId = 0;

    public DialogWeaponbuyBinding binding;
    public int amount;
    /**
     * Starts true and is overwritten by AmountSetterLambda with each result the watcher passes to
     * it.
     */
    public boolean isAmountValid = true;
    public SecurePreferences securePreferences;

    // Largest amount limited both by the player's cash and the remaining capacity
    public final long maxAffordableAmount() {
        boolean forceDebug = AppFlags.enabled;
        long playerCash = AppFlags.defaults.money;
        long weaponPrice = this.weaponData.price;
        // Integer division rounds down: cash 1050 at price 100 gives 10; a price of 0 throws
        // ArithmeticException.
        long affordableAmount = playerCash / weaponPrice;
        // Room left below the cap: maxAmount 25 with 20 already owned leaves 5; if amount exceeds
        // maxAmount this is negative.
        long availableSpace = this.weaponData.maxAmount - this.weaponData.amount;

        // Returns the smaller of the two limits: 10 affordable with room for 5 gives 5.
        return affordableAmount > availableSpace ? availableSpace : affordableAmount;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without weaponData neither the text nor maxAffordableAmount can be computed, so the
        // dialog closes; dismissAllowingStateLoss does not throw after state has been saved.
        if (weaponData == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_weaponbuy, container, false);
        // viewId follows each lookup so the error at the end names the view that was missing.
        int viewId = R.id.btnBuyItem;

        ImageView btnBuyItem = (ImageView) ViewBindings.findChildViewById(view, viewId);

        if (btnBuyItem != null) {
            viewId = R.id.btnCancel;

            ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (btnCancel != null) {
                viewId = R.id.buyDialogAmountText;

                TextInputEditText buyDialogAmountText = (TextInputEditText) ViewBindings.findChildViewById(view, viewId);
                if (buyDialogAmountText != null) {
                    viewId = R.id.buyDialogAmountTextContainer;

                    TextInputLayout buyDialogAmountTextContainer = (TextInputLayout) ViewBindings.findChildViewById(view, viewId);
                    if (buyDialogAmountTextContainer != null) {
                        viewId = R.id.imageWeaponBuy;

                        ImageView imageWeaponBuy = (ImageView) ViewBindings.findChildViewById(view, viewId);
                        if (imageWeaponBuy != null) {
                            viewId = R.id.tvDialogWeaponName;

                            TextView tvDialogWeaponName = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (tvDialogWeaponName != null) {
                                // The layout root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;

                                DialogWeaponbuyBinding weaponBuyBinding = new DialogWeaponbuyBinding(root, btnBuyItem, btnCancel, buyDialogAmountText, buyDialogAmountTextContainer, imageWeaponBuy, tvDialogWeaponName);

                                this.binding = weaponBuyBinding;

                                // getDialog may be null when not shown as a dialog; the
                                // transparent background leaves only the layout's own drawing
                                // visible.
                                Dialog dialog = getDialog();

                                Window window;

                                if (dialog != null) {
                                    window = dialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                }

                                // Outside touches no longer cancel the dialog, so it closes
                                // through its buttons.
                                dialog = getDialog();
                                if (dialog != null) {
                                    dialog.setCanceledOnTouchOutside(false);
                                }

                                Context context = requireContext();
                                this.securePreferences = new SecurePreferences(context);

                                TextView infoText = (TextView) this.binding.tvDialogWeaponName;

                                // Format arguments in order: name, price, then the largest buyable
                                // amount, e.g. price 100 with cap 5 shows 5.
                                Object[] args = new Object[3];
                                args[0] = this.weaponData.name;
                                args[1] = this.weaponData.price;
                                args[2] = this.maxAffordableAmount();

                                String infoTextResult = this.getString(R.string.dialog_buyweapontext, args);

                                infoText.setText(infoTextResult);

                                // Computed again from the same fields, so the prefilled value
                                // matches the amount shown in the text.
                                String amount = String.valueOf(this.maxAffordableAmount());

                                ((TextInputEditText) this.binding.buyDialogAmountText).setText(amount);

                                // The watcher is attached only after the prefill, so setting the
                                // starting amount does not run it.
                                TextInputEditText amountInput = (TextInputEditText) this.binding.buyDialogAmountText;

                                // Both objects hold this dialog; the lambda writes isAmountValid
                                // directly on it.
                                BuyAmountReference amountBoundsProvider = new BuyAmountReference(this);
                                AmountSetterLambda setIsValidAction = new AmountSetterLambda(this);

                                MinimumAmountWatcher watcher = new MinimumAmountWatcher(amountInput, amountBoundsProvider, setIsValidAction);

                                ((TextInputEditText) this.binding.buyDialogAmountText).addTextChangedListener(watcher);

                                // Buy uses code 3 and cancel code 2; the listener classes choose
                                // the action from these codes and this dialog.
                                ClickHandler listener = new ClickHandler(3, this);

                                this.binding.btnBuyItem.setOnClickListener(listener);

                                DialogActionClickListener listener2 = new DialogActionClickListener(2, this);

                                this.binding.btnCancel.setOnClickListener(listener2);

                                root = this.binding.root;

                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; the message carries the full resource name of the
        // view in viewId.
        String missingId = view.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * weaponData must be non-null, because maxAffordableAmount reads its fields without checks.
     */
    public WeaponBuyDialog(WeaponEntity weaponData, WeaponViewModel viewModel, SoundPlayer soundPlayer) {
        // All three fields are final and set only here.
        this.weaponData = weaponData;
        this.viewModel = viewModel;
        this.soundPlayer = soundPlayer;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public WeaponBuyDialog() {
        this(null, null, null);
    }

    /**
     * Null only when the no-argument constructor was used; onCreateView checks it before
     * maxAffordableAmount reads it.
     */
    public final WeaponEntity weaponData;
    public final WeaponViewModel viewModel;
    public final SoundPlayer soundPlayer;
}
