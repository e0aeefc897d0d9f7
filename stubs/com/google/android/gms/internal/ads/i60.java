// Stand-in for the Mobile Ads SDK's logger (not in the build), under the short name the files call
// it by: messages go to the Android log under the tag "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class i60 {
    private i60() {
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void i(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
