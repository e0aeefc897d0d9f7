package appset;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds the task source that AppSetIdCallbackStub completes with the info or an ApiException.
 */
public final class AppSetCallbackWrapper extends AppSetIdCallback {
    public final TaskCompletionSource callback;

    public AppSetCallbackWrapper(TaskCompletionSource callback) {
        this.callback = callback;
    }
}
