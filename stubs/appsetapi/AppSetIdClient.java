package appsetapi;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the AppSet SDK's AppSetIdClient (play-services-appset), which is not in the build.
 */
public interface AppSetIdClient {
    Task<AppSetInfo> getAppSetInfo();
}
