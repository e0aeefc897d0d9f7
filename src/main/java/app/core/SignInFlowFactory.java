/*
 * Creates a SignInFlow for each sign-in attempt. It prefers the activity that the ActivityTracker
 * currently reports and falls back to the Application. Both paths take the ClientConfig held in
 * the holder's i field.
 */
package app.core;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.internal.ads.kn;

import tracking.ActivityTracker;

public final class SignInFlowFactory implements FlowFactory {
    public final ActivityTracker activityTracker;
    public final Application application;
    public final kn contextHolder;

    public SignInFlowFactory(Application application, ActivityTracker activityTracker, kn contextHolder) {
        this.application = application;
        this.activityTracker = activityTracker;
        this.contextHolder = contextHolder;
    }

    public final SignInFlow createSignInFlow() {
        Activity activity = this.activityTracker.getActivity();
        kn holder = this.contextHolder;
        if (activity != null) {
            ClientConfig clientConfig = (ClientConfig) holder.i;
            return new SignInFlow(activity, clientConfig);
        }
        // When the tracker returns no activity, the holder's h field is cast to Application, so it
        // must hold one.
        Application application = (Application) holder.h;
        ClientConfig clientConfig2 = (ClientConfig) holder.i;
        return new SignInFlow(application, clientConfig2);
    }
}
