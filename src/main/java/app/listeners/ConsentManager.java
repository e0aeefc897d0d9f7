/*
 * Wraps the ConsentInformation that ConsentSdk returns for a context, fetched once in the
 * constructor. The static instance is volatile, so a manager stored there is seen by every thread,
 * and an InstanceLock object is declared alongside it.
 */
package app.listeners;

import android.content.Context;

import consent.ConsentInformation;

public final class ConsentManager {
    public final ConsentInformation consentInformation;

    public static final ConsentManager.InstanceLock instanceLock = new ConsentManager.InstanceLock();
    public static volatile ConsentManager instance;

    public static interface ConsentGatheringCompleteListener {
    }

    public static final class InstanceLock {
    }

    public ConsentManager(Context context) {
        ConsentInformation consentInformation = consent.ConsentSdk.from(context)
                .getConsentInformation();

        this.consentInformation = consentInformation;
    }
}
