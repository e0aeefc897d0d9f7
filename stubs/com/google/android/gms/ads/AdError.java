package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's ad error (the SDK is not in the build). The stand-in ads report no errors. */
public class AdError {
    private final int code;
    private final String message;

    /**
     * No domain or cause, unlike the Mobile Ads SDK's AdError.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
