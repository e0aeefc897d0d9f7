package app.coroutines2;

import com.google.android.gms.internal.ads.t60;

public final class Conditions {
    /**
     * Sentinel value. Reference checks compare its identity, not its name.
     */
    public static final t60 CONDITION_FALSE = new t60("CONDITION_FALSE", 3);
}
