/*
 * The context argument is ignored, and the same object passed in is returned.
 */
package adclient;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's maker of the request sent to the ad service (not in the build):
 * the request is sent as it is.
 */
public final class RequestParcelFactory {
    private RequestParcelFactory() {
    }

    public static AdRequestData create(Context context, AdRequestData requestData) {
        return requestData;
    }
}
