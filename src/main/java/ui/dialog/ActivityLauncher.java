package ui.dialog;

import android.content.Intent;

public final class ActivityLauncher extends y8.j_2 implements x8.l_2 {
    public final LeaderboardDialog dialog;

    @Override
    public final Object c(Object value) {
        Intent intent = (Intent) value;
        // value must be an Intent, or the cast throws ClassCastException.
        y8.i.b(intent);
        LeaderboardDialog target = this.dialog;
        // Uses the dialog's own requestCode, so the result comes back tagged for that dialog.
        target.startActivityForResult(intent, target.requestCode);
        return o8.g_2.a;
    }

    public ActivityLauncher(LeaderboardDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
