/*
 * Shows the dialog for selling a weapon the player holds. onCreateView fills the description with
 * the weapon's amount, name and price and pre-fills the amount field with the full amount held. It
 * then attaches a MinimumAmountWatcher built with a SellAmountRef and a SellReadySetter on this
 * dialog, and gives the sell and cancel buttons listeners that hold it. A missing view ends the
 * build with a NullPointerException that names it. The no-arg constructor leaves the weapon null,
 * and onCreateView then dismisses the dialog; the view model and sound player are kept as given.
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

import com.valvirex.druglordmafiaempire.databinding.DialogWeaponsellBinding;
import app.ui.clicks.DialogClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.R;
import app.game.entity.WeaponEntity;
import app.gamedata.MinimumAmountWatcher;
import app.gamedata.SecurePreferences;
import app.gamedata.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.WeaponViewModel;

public final class WeaponSellDialog extends DialogFragment {
    public int quantity;
    /**
     * Starts true in both constructors, since the no-arg one delegates to the main one.
     */
    public boolean ready;
    /**
     * Null until onCreateView finds every required view.
     */
    public DialogWeaponsellBinding binding;
    /**
     * Weapon being sold; supplies the amount, name and price shown and the pre-filled amount.
     */
    public final WeaponEntity weaponArgs;
    public final WeaponViewModel viewModel;
    public final SoundPlayer soundPlayer;
    public SecurePreferences securePreferences;

    public final static int DEFAULT_INDEX = 0;

    public WeaponSellDialog(WeaponEntity weaponArgs, WeaponViewModel viewModel, SoundPlayer soundPlayer) {
        this.weaponArgs = weaponArgs;
        this.viewModel = viewModel;
        this.soundPlayer = soundPlayer;
        this.ready = true;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public WeaponSellDialog() {
        // Delegates with nulls so ready is still set to true; the null weaponArgs is what
        // onCreateView checks.
        this(null, null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A re-created instance has nothing to sell and closes; dismissAllowingStateLoss avoids
        // the failure a plain dismiss can hit after state is saved.
        if (weaponArgs == null) {
            dismissAllowingStateLoss();
            // Returning null leaves the fragment with no view while it closes.
            return null;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false, so the fragment adds the returned view to its container itself.
        View view = inflater.inflate(R.layout.dialog_weaponsell, container, false);
        // viewId tracks the lookup in progress so the error at the end names the first missing
        // view; e.g. if only sellDialogAmountText is absent, the message carries its name.
        int viewId = R.id.btnCancel;

        ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(
                view,
                R.id.btnCancel
        );

        if (btnCancel != null) {
            viewId = R.id.btnSellWeapon;

            ImageView btnSellWeapon = (ImageView) ViewBindings.findChildViewById(
                    view,
                    R.id.btnSellWeapon
            );

            if (btnSellWeapon != null) {
                // The weapon image, the field's container and tvHowManySell must exist, but none
                // of them is kept in the binding.
                viewId = R.id.imageWeaponSell;

                ImageView imageWeaponSell = (ImageView) ViewBindings.findChildViewById(
                        view,
                        R.id.imageWeaponSell
                );

                if (imageWeaponSell != null) {
                    viewId = R.id.sellDialogAmountText;

                    TextInputEditText sellDialogAmountText = (TextInputEditText) ViewBindings.findChildViewById(
                            view,
                            R.id.sellDialogAmountText
                    );

                    if (sellDialogAmountText != null) {
                        viewId = R.id.sellDialogAmountTextContainer;

                        TextInputLayout sellDialogAmountTextContainer = (TextInputLayout) ViewBindings.findChildViewById(
                                view,
                                R.id.sellDialogAmountTextContainer
                        );

                        if (sellDialogAmountTextContainer != null) {
                            viewId = R.id.tvDialogWeaponName;

                            TextView tvDialogWeaponName = (TextView) ViewBindings.findChildViewById(
                                    view,
                                    R.id.tvDialogWeaponName
                            );

                            if (tvDialogWeaponName != null) {
                                viewId = R.id.tvHowManySell;

                                TextView tvHowManySell = (TextView) ViewBindings.findChildViewById(
                                        view,
                                        R.id.tvHowManySell
                                );

                                if (tvHowManySell != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    // Arguments follow the binding constructor's order, which
                                    // places the name text before the amount field, unlike the
                                    // lookup order.
                                    binding = new DialogWeaponsellBinding(
                                            layout,
                                            btnCancel,
                                            btnSellWeapon,
                                            tvDialogWeaponName,
                                            sellDialogAmountText
                                    );

                                    // getDialog may be null, so the background and outside-touch
                                    // rule are set only when a dialog exists; outside taps leave
                                    // it open.
                                    Dialog dialog = this.getDialog();
                                    Window window = dialog != null ? dialog.getWindow() : null;
                                    if (window != null) {
                                        window.setBackgroundDrawableResource(17170445);
                                    }

                                    dialog = this.getDialog();
                                    if (dialog != null) {
                                        dialog.setCanceledOnTouchOutside(false);
                                    }

                                    // requireContext throws if the fragment is not attached;
                                    // securePreferences is rebuilt on every onCreateView.
                                    Context context = this.requireContext();

                                    securePreferences = new SecurePreferences(context);

                                    DialogWeaponsellBinding binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // Format arguments for dialog_sellweapontext in order: amount
                                    // held, name, price.
                                    Object[] formatArgs = new Object[]{
                                            weaponArgs.amount,
                                            weaponArgs.name,
                                            weaponArgs.price,
                                    };

                                    String dialogText = this.getString(R.string.dialog_sellweapontext, formatArgs);

                                    binding.tvDialogWeaponName.setText(dialogText);

                                    // Each re-read of binding is checked; the throwing branches
                                    // name binding, though it was set above.
                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // The long cast drops any fractional part, so the field holds
                                    // a whole number; the field starts at everything the player
                                    // holds.
                                    String amountText = String.valueOf(
                                            (long) this.weaponArgs.amount
                                    );

                                    // Set before addTextChangedListener below, so this first value
                                    // does not reach the watcher; only later edits do.
                                    binding.sellDialogAmountText.setText(amountText);

                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    TextInputEditText amountField = binding.sellDialogAmountText;
                                    Intrinsics.checkNotNullExpressionValue(amountField, "binding.sellDialogAmountText");
                                    // The watcher gets the amount field plus a SellAmountRef and a
                                    // SellReadySetter, each built on this dialog.
                                    MinimumAmountWatcher amountWatcher = new MinimumAmountWatcher(
                                            amountField,
                                            new SellAmountRef(this),
                                            new SellReadySetter(this)
                                    );

                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    binding.sellDialogAmountText.addTextChangedListener(amountWatcher);

                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // The sell button's listener is built with this dialog and
                                    // code 5; the cancel listener below takes its code first.
                                    FormClickListener sellListener = new FormClickListener(this, 5);
                                    binding.btnSellWeapon.setOnClickListener(sellListener);

                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // The cancel listener is built with code 5 and this dialog.
                                    DialogClickListener cancelListener = new DialogClickListener(5, this);
                                    binding.btnCancel.setOnClickListener(cancelListener);

                                    DialogWeaponsellBinding binding_ = this.binding;
                                    if (binding_ == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // The inflated layout's root is the view the fragment shows.
                                    ConstraintLayout root = binding_.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returns null; the resource name of viewId identifies the
        // missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));

        throw new NullPointerException(message);
    }
}
