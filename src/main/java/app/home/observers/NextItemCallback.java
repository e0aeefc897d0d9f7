/*
 * Chains loan payback dialogs: when a dialog's action runs, the fragment is asked to show the
 * dialog for the next loan in the same list.
 */
package app.home.observers;

import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import app.game.entity.LoanEntity;

import java.util.List;

import ui.dialog.LoanPaybackDialogFragment;

public final class NextItemCallback implements LoanPaybackDialogFragment.ActionCallback {
    public final HomeFragment fragment;
    public final List<LoanEntity> items;
    public final int index;

    @Override
    public final void onAction() {
        // A callback built with index 2 passes 3.
        int next = this.index + 1;
        this.fragment.showLoanPaybackDialog(next, this.items);
    }

    public NextItemCallback(HomeFragment homeFragment, List<LoanEntity> list, int i) {
        this.fragment = homeFragment;
        this.items = list;
        this.index = i;
    }
}
