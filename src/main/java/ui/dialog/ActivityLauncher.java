/*
 * Callback that takes an Intent and starts it from the held LeaderboardDialog with that dialog's
 * requestCode, so the result comes back under that code.
 */
package ui.dialog;

import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityLauncher extends Lambda implements Function1 {
    public final LeaderboardDialog dialog;

    @Override
    public final Object invoke(Object value) {
        Intent intent = (Intent) value;
        // A null argument throws here, before any activity is started.
        Intrinsics.checkNotNull(intent);
        LeaderboardDialog target = this.dialog;
        target.startActivityForResult(intent, target.requestCode);
        return Unit.INSTANCE;
    }

    public ActivityLauncher(LeaderboardDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
