package com.google.android.gms.ads.rewarded;

/** Stand-in for the Mobile Ads SDK's reward of a shown ad (the SDK is not in the build). */
public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "";
        }
    };

    int getAmount();

    String getType();
}
