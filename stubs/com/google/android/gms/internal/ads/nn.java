// Stand-in for the Mobile Ads SDK's flag registry (not in the build), under the short name the
// files call it by: its flags are keys that the stand-in flag lookups answer with false.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class nn {
    public static final Object J9 = new Object();
    public static final Object K9 = new Object();

    private nn() {
    }

    /** Loads the flags for the context; the stand-in has none to load. */
    public static void a(Context context) {
    }
}
