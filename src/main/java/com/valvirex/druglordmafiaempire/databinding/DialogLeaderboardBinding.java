/*
 * Exposes the leaderboard dialog's controls: close, open-leaderboard, post-score and sign-in
 * images, plus a score label. Every field is final and set in the constructor, so listeners go on
 * these same references afterwards.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_leaderboard.xml. */
public final class DialogLeaderboardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnClose;
    public final ImageView btnOpenLeaderboard;
    public final ImageView btnPostScore;
    public final ImageView btnSignIn;
    public final TextView tvScore;

    /**
     * Four ImageView arguments come in a row. Their order must match the field names, because the
     * compiler cannot catch a mix-up.
     */
    public DialogLeaderboardBinding(ConstraintLayout root, ImageView btnClose, ImageView btnOpenLeaderboard, ImageView btnPostScore, ImageView btnSignIn, TextView tvScore) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnOpenLeaderboard = btnOpenLeaderboard;
        this.btnPostScore = btnPostScore;
        this.btnSignIn = btnSignIn;
        this.tvScore = tvScore;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
