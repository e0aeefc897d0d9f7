/*
 * Entry point for the app set ID. Each instance builds its own AppSetApiClient and shares one
 * process-wide AppSetSharedProvider, created lazily from the application context. The client's
 * task is then routed through an IndexedContinuation that receives this provider.
 */
package appset;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import continuations.IndexedContinuation;

public final class AppSetIdProvider implements AppSetIdClient {
    public final AppSetApiClient apiClient;
    public final AppSetSharedProvider sharedProvider;

    public AppSetIdProvider(Context context) {
        AppSetSharedProvider appSetSharedProvider;
        this.apiClient = new AppSetApiClient(context, GoogleApiAvailabilityLight.getInstance());
        // Locking on the class stops concurrent constructors from creating two shared instances.
        synchronized (AppSetSharedProvider.class) {
            if (AppSetSharedProvider.instance == null) {
                AppSetSharedProvider.instance = new AppSetSharedProvider(context.getApplicationContext());
            }
            appSetSharedProvider = AppSetSharedProvider.instance;
        }
        this.sharedProvider = appSetSharedProvider;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        return this.apiClient.getAppSetIdInfo().continueWithTask(new IndexedContinuation(15, this));
    }
}
