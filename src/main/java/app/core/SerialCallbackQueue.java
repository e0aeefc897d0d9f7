/*
 * Serves two roles, chosen by the constructor. Built with a SignInFlowFactory, a SignInStepResult
 * and a flag, it is a Task continuation that starts the sign-in once more when the service
 * connection was suspended mid-call. Built with no arguments, it is a listener queue that one
 * thread at a time drains, passing each listener the same completed Task. Both roles reuse the
 * same three fields.
 */
package app.core;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

public final class SerialCallbackQueue implements Continuation {
    public final Object lock;
    public Object listeners;
    public boolean dispatching;

    @Override
    public final Object then(Task task) {
        // These casts only hold for an instance built with the three-argument constructor; the
        // no-argument form would fail here.
        SignInFlowFactory flowFactory = (SignInFlowFactory) this.lock;
        SignInStepResult stepResult = (SignInStepResult) this.listeners;
        boolean dispatching = this.dispatching;
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // The service connection was suspended during the call, so the sign-in is started once more.
            if (exception instanceof ApiException && ((ApiException) exception).getStatusCode() == CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL) {
                GamesLogger.log("GamesAuthenticator",
                        "Service connection suspended during the first sign-in attempt. Trying again.");
                // The task from the second attempt is returned without inspection, so a second
                // suspension is not retried again.
                task = flowFactory.createSignInFlow().signIn(stepResult, dispatching);
            }
        }
        // Any other failure, or a success, passes the original task through unchanged.
        return task;
    }

    /**
     * The queue starts as null and is only created when the first listener is added.
     */
    public SerialCallbackQueue() {
        this.lock = new Object();
    }

    public SerialCallbackQueue(SignInFlowFactory flowFactory, SignInStepResult stepResult, boolean dispatching) {
        this.lock = flowFactory;
        this.listeners = stepResult;
        this.dispatching = dispatching;
    }

    public final void addListener(OnCompleteListener listener) {
        synchronized (this.lock) {
            Queue<OnCompleteListener> callbacks = (Queue<OnCompleteListener>) this.listeners;
            if (callbacks == null) {
                callbacks = new ArrayDeque<>();
                this.listeners = callbacks;
            }

            callbacks.add(listener);
        }
    }

    public final void dispatchResult(Task task) {
        synchronized (this.lock) {
            Queue<OnCompleteListener> callbacks = (Queue<OnCompleteListener>) this.listeners;
            // If there is no queue, or another thread is already dispatching, this call returns at
            // once and the active dispatcher picks up the new listeners.
            if (callbacks != null && !this.dispatching) {
                this.dispatching = true;
            } else {
                return;
            }
        }
        OnCompleteListener listener;
        while (true) {
            // Each poll runs under the lock, but the listener is called outside it, so a listener
            // can add more listeners without deadlocking.
            synchronized (lock) {
                listener = (OnCompleteListener) ((Queue<OnCompleteListener>) this.listeners).poll();
                if (listener == null) {
                    // The flag is cleared under the same lock as the empty poll; a listener added
                    // after this point waits for the next dispatchResult.
                    this.dispatching = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }

}
