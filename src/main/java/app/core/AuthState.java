/*
 * Lists the four authentication states: not yet started, in progress, succeeded and failed.
 */
package app.core;

public enum AuthState {
    UNINITIALIZED,
    AUTHENTICATING,
    AUTHENTICATED,
    AUTHENTICATION_FAILED;
}
