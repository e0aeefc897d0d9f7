/*
 * Handles the action button of several screens by a type code fixed at construction, casting the
 * held fragment to the screen that code belongs to: 0 is BuyItemDialog, 1 is
 * SellItemDialogFragment, 2 is WeaponBuyDialog and any other value is PremiumFragment. A
 * mismatched code and fragment fails with ClassCastException on the first click.
 */
package ui.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.data.AppFlags;
import app.game.entity.PocketEntity;
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment;

public final class DialogActionClickListener implements View.OnClickListener {
    
    public final int type;
    public final Fragment dialog;
    
    public DialogActionClickListener(int type, Fragment dialog) {
        this.type = type;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                //BuyItemDialog
                BuyItemDialog buyDialog = (BuyItemDialog) dialog;
                // Ignored while canBuy is false; otherwise the amount text must parse as an int or
                // parseInt throws.
                if (buyDialog.canBuy) {
                    buyDialog.quantity = Integer.parseInt(String.valueOf(buyDialog.binding.buyDialogAmountText.getText()));
                    String name = buyDialog.item.name;
                    LiveData<PocketEntity> liveData = buyDialog.pocketViewModel.findPocket(name);
                    // Observed with the view lifecycle, so observation stops when the dialog's
                    // view is destroyed; the pocket result goes to ProgressObserver through
                    // OneShotObserver.
                    liveData.observe(buyDialog.getViewLifecycleOwner(), new OneShotObserver(liveData, new ProgressObserver(buyDialog)));
                }
                break;
            case 1:
                //SellItemDialog
                SellItemDialogFragment sellDialog = (SellItemDialogFragment) dialog;
                sellDialog.dismiss();
                break;
            case 2:
                //WeaponBuyDialog
                WeaponBuyDialog weaponBuyDialog = (WeaponBuyDialog) dialog;
                weaponBuyDialog.dismiss();
                break;
            default:
                PremiumFragment premiumFragment = (PremiumFragment) dialog;
                // Passes AppFlags.defaults.money10M to the billing connector's purchase together
                // with the fragment's activity.
                premiumFragment.billingConnector.purchase(premiumFragment.requireActivity(), AppFlags.defaults.money10M);
                break;
        }
    }
}
