// Stand-in for the Mobile Ads SDK's answer callback of a rewarded-ad request (not in the build),
// under the short name the files call it by: it hands the answer to the load callback.
package com.google.android.gms.internal.ads;

public final class c40 {
    public final my0 callback;
    public final d40 loader;

    public c40(my0 callback, d40 loader) {
        this.callback = callback;
        this.loader = loader;
    }
}
