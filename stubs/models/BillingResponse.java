/*
 * Holds one billing error as three final fields set by the constructor.
 */
package models;

import enums.ErrorType;

/**
 * Stand-in for the in-app billing wrapper's error report (the wrapper over Google Play Billing is a billing service
 * and not in the build): what went wrong, a message and Play Billing's response code.
 */
public final class BillingResponse {
    public final ErrorType errorType;
    public final String debugMessage;
    public final int responseCode;

    public BillingResponse(ErrorType errorType, String debugMessage, int responseCode) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }
}
