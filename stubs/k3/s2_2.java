// Stand-in for the Mobile Ads SDK's start task run on a background executor (the SDK is not in the build), under the
// short name PremiumFragment calls it by: it finishes the start.
package k3;

import android.content.Context;

public final class s2_2 implements Runnable {
    public final v2_2 a;
    public final Context b;

    public s2_2(v2_2 settingManager, Context context) {
        this.a = settingManager;
        this.b = context;
    }

    @Override
    public void run() {
        a.e(b);
    }
}
