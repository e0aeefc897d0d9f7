// Stand-in for the Play Games Services v2 SDK's authenticator implementation (sign-in is a Google
// service that isn't rebuilt here). Named as AuthenticatorProvider calls it; it only keeps its parts.
package app.core;

import android.app.Application;

import tracking.ActivityTracker;

public final class KeyEntryBase implements GamesAuthenticator {
    public final Application application;
    public final ActivityTracker activityTracker;
    public final SignInFlowFactory flowFactory;

    public KeyEntryBase(Application application, ActivityTracker activityTracker, SignInFlowFactory flowFactory) {
        this.application = application;
        this.activityTracker = activityTracker;
        this.flowFactory = flowFactory;
    }
}
