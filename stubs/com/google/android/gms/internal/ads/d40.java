// Stand-in for the Mobile Ads SDK's rewarded-ad loader (not in the build), under the short name the
// files call it by: a holds the remote ad service, b the context. No ad service runs here, so a is null.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class d40 {
    public m30 a;
    public final Context b;
    public final String adUnitId;

    public d40(Context context, String adUnitId) {
        this.b = context;
        this.adUnitId = adUnitId;
    }
}
