// Stand-in for the Play Games Services v2 SDK's holder of the application and its client
// configuration, under the short name app/core calls it by (sign-in isn't rebuilt here).
package com.google.android.gms.internal.ads;

public final class kn {
    public final Object h;
    public final Object i;

    public kn(Object h, Object i) {
        this.h = h;
        this.i = i;
    }
}
