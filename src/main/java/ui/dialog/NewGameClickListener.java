/*
 * Runs NewGameHelper's static steps in order when pressed: closeAllDatabases before
 * deleteAllDatabases, then resetNewGame with the menu's securePreferences, then restartApp.
 */
package ui.dialog;

import android.view.View;

import app.gamedata.NewGameHelper;

public final class NewGameClickListener implements View.OnClickListener {
    
    public final NewGameHelper handleNewGame;
    public final MenuDialog menu;
    
    public NewGameClickListener(NewGameHelper helper, MenuDialog dial) {
        handleNewGame = helper;
        menu = dial;
    }
    
    @Override
    public void onClick(View v) {
        NewGameHelper.closeAllDatabases();
        NewGameHelper.deleteAllDatabases(menu.requireContext());
        // menu.securePreferences is set in MenuDialog.onCreateView before this listener is
        // attached.
        NewGameHelper.resetNewGame(menu.securePreferences);
        NewGameHelper.restartApp(menu.requireContext());
    }
}
