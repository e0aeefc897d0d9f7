// Stand-in for the Mobile Ads SDK's full-screen ad with a reward (the SDK is not in the build), under the short name
// PremiumFragment calls it by. Every load succeeds; showing shows nothing (a blank ad), reports it shown, grants the
// reward and reports it dismissed, on the main looper as the SDK's callbacks come.
package v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class b_2 {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    public final String adUnitId;
    public FullScreenContentCallback fullScreenContentCallback;

    public b_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, a7.c_2 loadCallback) {
        handler.post(() -> loadCallback.onAdLoaded(new b_2(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = this.fullScreenContentCallback;
        handler.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
