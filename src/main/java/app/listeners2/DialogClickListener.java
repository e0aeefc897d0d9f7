package app.listeners2;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.n_2;
import androidx.fragment.app.r_2;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment;

import billing.BillingConnector;

import app.data.AppFlags;

import ui.dialog.BusinessUpgradeDialog;
import ui.dialog.LeaderboardDialog;
import ui.dialog.MenuDialog;
import ui.dialog.RumorDialog;
import ui.dialog.VaultRemoveDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int $state;
    public final Object target;

    public DialogClickListener(int $state, Object target) {
        this.$state = $state;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch ($state) {
            case 2: {
                n_2 dialog = (LeaderboardDialog) this.target;
                int useDefaultId1 = LeaderboardDialog.DEFAULT_STATE;
                dialog.L0(false, false);  // Close dialog
                return;
            }
            case 4: {
                n_2 dialog = (VaultRemoveDialog) this.target;
                int value1 = VaultRemoveDialog.DEFAULT_VALUE;
                dialog.L0(false, false); // Close dialog
                return;
            }
            case 5: {
                n_2 dialog = (RumorDialog) this.target;
                int defaultId = RumorDialog.defaultId;
                dialog.L0(false, false); // Close dialog
                return;
            }
            case 3: {
                MenuDialog menuDialog = (MenuDialog) this.target;
                int DEFAULT_INT = MenuDialog.REQUEST_ID;
                menuDialog.L0(false, false);
                new LeaderboardDialog().O0(menuDialog.a0(), "LeaderboardDialog");
                return;
            }
            case 1: {
                n_2 dialog = (BusinessUpgradeDialog) this.target;
                int amount = BusinessUpgradeDialog.REQUEST_ID;
                Dialog dialog1 = dialog.m0_3;

                if(dialog1 != null){
                    dialog1.dismiss();
                }

                return;
            }
            case 0: {
                r_2 activity = (MainActivity) this.target;
                int state = MainActivity.DEFAULT_INT;

                // Open the menu dialog
                new MenuDialog().O0(activity.w.a.k, "MenuDialog");
                return;
            }
            default: {
                PremiumFragment fragment = (PremiumFragment) this.target;
                int defaultId = PremiumFragment.DEFAULT_ZERO;

                BillingConnector billingConnector = fragment.billingConnector;

                billingConnector.launchPurchaseFlow(fragment.F0(), AppFlags.defaults.money500K);
                return;
            }
        }
    }
}
