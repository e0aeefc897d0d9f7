package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's ad request and its builder (the SDK is not in the build): a request with no targeting. */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
