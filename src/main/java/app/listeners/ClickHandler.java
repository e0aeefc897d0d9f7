/*
 * Handles clicks for several screens, with type choosing the action and target holding the object
 * it acts on, cast to the class that action expects. Type 0 opens MainActivity and closes the
 * start screen, and type 1 dismisses a loan dialog. Types 2 and 3 look up a weapon through the
 * dialog's view model and hand the answer to an observer, and any other value starts the money100M
 * purchase. A target of the wrong class makes the cast throw ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.data.AppFlags;
import app.game.entity.WeaponEntity;

import com.google.android.material.textfield.TextInputEditText;
import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.StartActivity;
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment;

import billing.BillingConnector;

import ui.dialog.LoanBackDialogFragment;
import ui.dialog.NoScentDialog;
import ui.dialog.OneShotObserver;
import ui.dialog.OnceObserver;
import ui.dialog.ResultObserver;
import ui.dialog.StateObserver;
import ui.dialog.WeaponBuyDialog;

import com.valvirex.druglordmafiaempire.databinding.DialogWeaponbuyBinding;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                StartActivity activity = (StartActivity) this.target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finish() after startActivity removes the start screen, so Back from MainActivity
                // does not return to it.
                activity.finish();
                return;
            }
            case 1: {
                DialogFragment dialog = (LoanBackDialogFragment) this.target;
                dialog.dismiss();
                return;
            }
            case 2: {
                NoScentDialog dialog = (NoScentDialog) this.target;
                // Without a valid amount the click does nothing and the dialog stays open.
                if (dialog.hasValidAmount) {
                    LiveData<WeaponEntity> entityLiveData = dialog.weaponViewModel.findWeapon("Can of No-Scent");

                    LifecycleOwner owner = dialog.getViewLifecycleOwner();
                    StateObserver observer = new StateObserver(1, dialog);
                    // StateObserver(1) closes the dialog once the cans are read; closing it here
                    // would end the view's lifecycle, and the observer with it, before Room answers.
                    entityLiveData.observe(owner, new OnceObserver(entityLiveData, observer));
                }
                return;
            }
            case 3: {
                WeaponBuyDialog dialog = (WeaponBuyDialog) this.target;
                if (dialog.isAmountValid) {
                    DialogWeaponbuyBinding binding = dialog.binding;
                    TextInputEditText amountInput = binding.buyDialogAmountText;

                    // Runs only after isAmountValid; parseInt still throws NumberFormatException
                    // for text it cannot read, such as an empty field. The amount is stored on the
                    // dialog before the lookup starts.
                    dialog.amount = Integer.parseInt(String.valueOf(amountInput.getText()));
                    String weaponName = dialog.weaponData.name;
                    LiveData<WeaponEntity> entityLiveData = dialog.viewModel.findWeapon(weaponName);

                    // The observer is bound to the view's lifecycle, not the fragment's, so it
                    // stops when the dialog's view is destroyed.
                    LifecycleOwner owner = dialog.getViewLifecycleOwner();
                    ResultObserver observer = new ResultObserver(dialog);
                    entityLiveData.observe(owner, new OneShotObserver(entityLiveData, observer));
                }
                return;
            }
            default: {
                // Every type other than 0 to 3 reaches here, not just 4.
                PremiumFragment fragment = (PremiumFragment) this.target;
                BillingConnector billingConnector = fragment.billingConnector;
                billingConnector.purchase(fragment.requireActivity(), AppFlags.defaults.money100M);
                return;
            }
        }
    }

}
