package appset;

import tasks.TaskSource;

/**
 * Holds the task source that AppSetIdCallbackStub completes with the info or a StatusException.
 */
public final class AppSetCallbackWrapper extends AppSetIdCallback {
    public final TaskSource callback;

    public AppSetCallbackWrapper(TaskSource callback) {
        this.callback = callback;
    }
}
