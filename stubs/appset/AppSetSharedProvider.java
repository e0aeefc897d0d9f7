package appset;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;

/**
 * Stand-in for the AppSet SDK's on-device app set ID store (play-services-appset internal): one
 * random ID for the process, with the app scope (1).
 */
public final class AppSetSharedProvider implements AppSetIdClient {
    public static AppSetSharedProvider instance;

    public final Context context;
    /**
     * Made anew for each instance and never stored, whereas a real app set ID survives restarts.
     */
    public final String id = UUID.randomUUID().toString();

    public AppSetSharedProvider(Context context) {
        this.context = context;
    }

    @Override
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        return Tasks.forResult(new AppSetIdInfo(id, 1));
    }
}
