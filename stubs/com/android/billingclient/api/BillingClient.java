package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's client (a billing service, not in the build): it is ready between the
 * connector's connect() and endConnection(), and talks to no store.
 */
public class BillingClient {
    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    /**
     * Ready at once, unlike Play Billing's startConnection(listener), which connects
     * asynchronously.
     */
    public void startConnection() {
        ready = true;
    }

    public void endConnection() {
        ready = false;
    }
}
