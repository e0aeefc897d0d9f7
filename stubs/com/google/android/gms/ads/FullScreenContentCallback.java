package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's callback of a full-screen ad (the SDK is not in the build): the ad was dismissed,
 * failed to show, or was shown.
 */
public abstract class FullScreenContentCallback {
    /**
     * Has no onAdClicked or onAdImpression, which the Mobile Ads SDK's callback also offers.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
