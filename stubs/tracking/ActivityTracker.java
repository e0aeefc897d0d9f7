// Stand-in for the Play Games Services v2 SDK's activity tracker (sign-in is a Google service that
// isn't rebuilt here). Named as app/core calls it; it only remembers the activity last resumed.
package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityTracker {
    private static ActivityTracker instance;

    public final Application application;
    public final Object lock = new Object();
    public boolean registered;
    private WeakReference<Activity> current = new WeakReference<>(null);

    public final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { current = new WeakReference<>(activity); }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) {
            if (current.get() == activity) {
                current = new WeakReference<>(null);
            }
        }
    };

    private ActivityTracker(Application application) {
        this.application = application;
    }

    public static synchronized ActivityTracker getInstance(Application application) {
        if (instance == null) {
            instance = new ActivityTracker(application);
        }
        return instance;
    }

    public Activity getActivity() {
        return current.get();
    }
}
