// Stand-in for the Mobile Ads SDK's load callback of a full-screen ad with a reward (the SDK is not in the build),
// under the short name PremiumFragment calls it by.
package a7;

import com.google.android.gms.ads.LoadAdError;

public abstract class c_2 {
    public void onAdLoaded(v3.b_2 ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
