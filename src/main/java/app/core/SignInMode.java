/*
 * The three sign-in modes: automatic, automatic with an explicit request pending, and explicit.
 */
package app.core;

public enum SignInMode {
    AUTOMATIC,
    AUTOMATIC_PENDING_EXPLICIT,
    EXPLICIT;
}
