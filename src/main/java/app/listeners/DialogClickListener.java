/*
 * Dispatches dialog-related clicks by type: types 2, 4 and 5 dismiss the leaderboard, vault-remove
 * and rumor dialogs, and type 3 swaps the menu for the leaderboard. Type 1 closes a business
 * upgrade dialog, type 0 opens the menu from MainActivity, and any other type starts the money500K
 * purchase. target must be of the class its type expects.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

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
    public final int type;
    public final Object target;

    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2: {
                DialogFragment dialog = (LeaderboardDialog) this.target;
                dialog.dismiss();  // Close dialog
                return;
            }
            case 4: {
                DialogFragment dialog = (VaultRemoveDialog) this.target;
                dialog.dismiss(); // Close dialog
                return;
            }
            case 5: {
                DialogFragment dialog = (RumorDialog) this.target;
                dialog.dismiss(); // Close dialog
                return;
            }
            case 3: {
                MenuDialog menuDialog = (MenuDialog) this.target;
                menuDialog.dismiss();
                // The parent manager that held the menu shows the leaderboard, so it opens in the
                // menu's place under the tag LeaderboardDialog.
                new LeaderboardDialog().show(menuDialog.getParentFragmentManager(), "LeaderboardDialog");
                return;
            }
            case 1: {
                DialogFragment dialog = (BusinessUpgradeDialog) this.target;
                // getDialog() is null before the dialog is created or after it is torn down, so
                // the check avoids a NullPointerException.
                Dialog dialog1 = dialog.getDialog();

                if(dialog1 != null){
                    dialog1.dismiss();
                }

                return;
            }
            case 0: {
                FragmentActivity activity = (MainActivity) this.target;
                // Open the menu dialog
                new MenuDialog().show(activity.getSupportFragmentManager(), "MenuDialog");
                return;
            }
            default: {
                // Types 6 and above, and negative ones, all land here.
                PremiumFragment fragment = (PremiumFragment) this.target;
                BillingConnector billingConnector = fragment.billingConnector;

                billingConnector.purchase(fragment.requireActivity(), AppFlags.defaults.money500K);
                return;
            }
        }
    }
}
