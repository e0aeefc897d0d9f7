package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Mobile Ads SDK's initialisation status (the SDK is not in the build): no mediation adapters. */
public final class InitializationStatus {
    /**
     * A final class here, whereas the Mobile Ads SDK's InitializationStatus is an interface.
     */
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
