// Stand-in for the Mobile Ads SDK's full-screen ad with a reward (the SDK is not in the build), under the short name
// PremiumFragment calls it by: b = load, c = set the content callback, d = show. Every load succeeds; showing shows
// nothing (a blank ad), reports it shown, grants the reward and reports it dismissed, on the main looper as the SDK's
// callbacks come.
package v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class b_2 {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    public final String a;
    public a1.a_2 b;

    public b_2(String adUnitId) {
        this.a = adUnitId;
    }

    public static void b(Context context, String adUnitId, d3.f_2 request, a7.c_2 loadCallback) {
        handler.post(() -> loadCallback.l(new b_2(adUnitId)));
    }

    public void c(a1.a_2 callback) {
        this.b = callback;
    }

    public void d(Activity activity, OnUserEarnedRewardListener listener) {
        a1.a_2 callback = this.b;
        handler.post(() -> {
            if (callback != null) callback.m();
            listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
            if (callback != null) callback.i();
        });
    }
}
