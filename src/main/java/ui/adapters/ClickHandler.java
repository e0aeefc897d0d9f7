/*
 * Handles clicks for two buttons, chosen by the type code given at construction. Type 0 reads
 * payload as a LoanEntity and owner as a LoanAdapter, and calls the adapter's listener to borrow
 * when the debt is zero or to repay otherwise. Any other type reads owner as a GameOverDialog and
 * wipes the saved game.
 */
package ui.adapters;

import android.view.View;

import app.game.entity.LoanEntity;

import app.gamedata.NewGameHelper;

import ui.dialog.GameOverDialog;

// Click listener shared by the loan button (type 0) and the new game button (any other type)
public final class ClickHandler implements View.OnClickListener {
    public ClickHandler(Object payload, int type, Object owner) {
        this.type = type;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            LoanEntity loan = (LoanEntity) this.payload;
            LoanAdapter adapter = (LoanAdapter) this.owner;
            if (loan.debt == 0) {
                adapter.listener.onBorrow(loan);
            } else {
                adapter.listener.onRepay(loan);
            }
        } else {
            GameOverDialog gameOver = (GameOverDialog) this.owner;
            // The databases are closed before their files are deleted, and the app restarts only
            // after the preferences have been reset.
            NewGameHelper.closeAllDatabases();
            NewGameHelper.deleteAllDatabases(gameOver.requireContext());
            NewGameHelper.resetNewGame(gameOver.securePreferences);
            NewGameHelper.restartApp(gameOver.requireContext());
        }
    }

    public final int type;
    public final Object payload;
    public final Object owner;

}
