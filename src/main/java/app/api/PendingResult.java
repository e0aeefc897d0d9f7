/*
 * Generic pending result type carrying a cancellation callback interface.
 */
package app.api;

public abstract class PendingResult<R extends Result> {
    public interface StatusCallback {
        void onCanceled();
    }
}
