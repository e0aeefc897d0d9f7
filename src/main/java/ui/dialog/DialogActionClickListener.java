package ui.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.data.AppFlags;
import app.game.entity.PocketEntity;
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment;

/**
 * Shared click handler. type decides which Fragment subclass dialog must be, and a mismatch throws
 * ClassCastException.
 */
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
                BuyItemDialog dial = (BuyItemDialog) dialog;
                if (dial.canBuy) {
                    // The amount is read from the field at click time. parseInt throws
                    // NumberFormatException on empty or non-numeric text.
                    dial.quantity = Integer.parseInt(String.valueOf(dial.binding.buyDialogAmountText.getText()));
                    String name = dial.item.name;
                    LiveData<PocketEntity> liveData = dial.repository.findPocket(name);
                    // The pocket lookup result arrives later through the wrapped observer, which
                    // is tied to the dialog's view lifecycle.
                    liveData.observe(dial.getViewLifecycleOwner(), new OneShotObserver(liveData, new ProgressObserver(dial)));
                }
                break;
            case 1:
                //SellItemDialog
                SellItemDialogFragment sellDi = (SellItemDialogFragment) dialog;
                sellDi.dismiss();
                break;
            case 2:
                //WeaponBuyDialog
                WeaponBuyDialog wDial = (WeaponBuyDialog) dialog;
                wDial.dismiss();
                break;
            // Every type other than 0 to 2 is treated as PremiumFragment.
            default:
                PremiumFragment prem = (PremiumFragment) dialog;
                prem.billingConnector.purchase(prem.requireActivity(), AppFlags.defaults.money10M);
                break;
        }
    }
}
