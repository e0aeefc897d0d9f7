// Stand-in for the Play Games Services v2 SDK's authenticator implementation (sign-in is a Google
// service that isn't rebuilt here). Named as AuthenticatorProvider calls it; it keeps its parts, counts the
// sign-in requests it gets and signs nobody in (both tasks answer false).
package app.core;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import tracking.ActivityTracker;

public final class DefaultGamesAuthenticator implements GamesAuthenticator {
    public final Application application;
    public final ActivityTracker activityTracker;
    public final SignInFlowFactory flowFactory;
    public int signInRequests;

    public DefaultGamesAuthenticator(Application application, ActivityTracker activityTracker, SignInFlowFactory flowFactory) {
        this.application = application;
        this.activityTracker = activityTracker;
        this.flowFactory = flowFactory;
    }

    @Override
    public Task<Boolean> fetchTask() {
        return Tasks.forResult(false);
    }

    @Override
    public Task<Boolean> signIn() {
        signInRequests++;
        return Tasks.forResult(false);
    }
}
