package com.google.android.gms.ads;

import adclient.AdRequestData;

/**
 * Stand-in for the Mobile Ads SDK's ad request and its builder (the SDK is not in the build): a request with no targeting.
 * requestData is the request's internal data that ads.AdLoader sends on.
 */
public class AdRequest {
    public AdRequestData requestData;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
