/*
 * Keeps the game-over dialog's views: a final score text and a new-game image, both stored once by
 * the constructor.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_gameover.xml. */
public final class DialogGameoverBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnNewGame;
    /**
     * The score label. This class never formats or writes a score; it only holds the view.
     */
    public final TextView tvFinalScore;

    public DialogGameoverBinding(ConstraintLayout root, ImageView btnNewGame, TextView tvFinalScore) {
        this.root = root;
        this.btnNewGame = btnNewGame;
        this.tvFinalScore = tvFinalScore;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
