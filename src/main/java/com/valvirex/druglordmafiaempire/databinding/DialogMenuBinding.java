/*
 * Exposes the menu dialog: close, leaderboard, new-game, settings and tutorial images, plus one
 * more ImageView named imageMenu. The constructor takes six views of the same type after the root,
 * so argument order is the only thing tying each reference to its field.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_menu} (built by {@code ui.dialog.MenuDialog}). */
public final class DialogMenuBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView btnCloseMenu;
    @NonNull public final ImageView btnLeaderBoard;
    @NonNull public final ImageView btnNewGame;
    @NonNull public final ImageView btnSettings;
    @NonNull public final ImageView btnTutorial;
    @NonNull public final ImageView imageMenu;

    public DialogMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCloseMenu, @NonNull ImageView btnLeaderBoard, @NonNull ImageView btnNewGame, @NonNull ImageView btnSettings, @NonNull ImageView btnTutorial, @NonNull ImageView imageMenu) {
        this.rootView = rootView;
        this.btnCloseMenu = btnCloseMenu;
        this.btnLeaderBoard = btnLeaderBoard;
        this.btnNewGame = btnNewGame;
        this.btnSettings = btnSettings;
        this.btnTutorial = btnTutorial;
        this.imageMenu = imageMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
