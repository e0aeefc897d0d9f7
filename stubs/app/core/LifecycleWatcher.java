// Stand-in for the Play Games Services v2 SDK's lifecycle watcher that starts automatic sign-in when
// an activity resumes (sign-in is a Google service that isn't rebuilt here): its callbacks do nothing.
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public boolean registered;

    public LifecycleWatcher(Application application) {
        this.application = application;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
