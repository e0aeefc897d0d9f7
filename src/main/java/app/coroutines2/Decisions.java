package app.coroutines2;

import com.google.android.gms.internal.ads.t60;

public final class Decisions {
    /**
     * Sentinel compared by reference. ConsensusNode starts undecided holding this exact instance.
     */
    public static final t60 NO_DECISION = new t60("NO_DECISION", 3);
}
