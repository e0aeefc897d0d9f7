/*
 * Pairs a ServiceClient with a TaskCompletionSource so both travel as one immutable value.
 */
package app.core;

import games.ServiceClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskPair {
    public final ServiceClient client;
    public final TaskCompletionSource taskSource;

    public TaskPair(ServiceClient client, TaskCompletionSource taskSource) {
        this.client = client;
        this.taskSource = taskSource;
    }
}
