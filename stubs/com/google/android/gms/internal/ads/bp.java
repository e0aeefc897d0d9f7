// Stand-in for the Mobile Ads SDK's switches (not in the build), under the short name the files
// call it by: every switch is off.
package com.google.android.gms.internal.ads;

public final class bp {
    public static final bp a = new bp();
    public static final bp b = new bp();
    public static final bp k = new bp();

    /** The switch's value. */
    public Object d() {
        return Boolean.FALSE;
    }
}
