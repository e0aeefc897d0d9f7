/*
 * Wraps the Throwable of a failed resume; DispatchedTask.run recognises this type and resumes the
 * continuation with a failure carrying cause.
 */
package app.coroutines;

/**
 * The state of a continuation resumed with a failure, so it can be told apart from a plain value.
 */
public class CompletedExceptionally {
    public final Throwable cause;
    public boolean handled;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}
