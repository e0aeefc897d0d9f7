/*
 * Hides the dialog's sign-in button when a Boolean task ends successfully with true, and shows it
 * otherwise.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ui.dialog.LeaderboardDialog;

/**
 * Reports the sign-in state back to the leaderboard dialog: its sign-in button shows only while the
 * player is not signed in.
 */
public final class LeaderboardCallback implements OnCompleteListener<Boolean> {
    public final LeaderboardDialog dialog;

    public LeaderboardCallback(LeaderboardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed task, or a null or false result, counts as signed out; because of the
        // short-circuit, getResult is only reached on success.
        boolean signedIn = task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
        dialog.getBinding().btnSignIn.setVisibility(signedIn ? View.GONE : View.VISIBLE);
    }
}
