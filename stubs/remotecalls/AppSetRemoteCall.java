/*
 * Every request fails the task with an ApiException, and api and client are never read.
 */
package remotecalls;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import appset.AppSetApiClient;
import appset.AppSetClient;
import com.google.android.gms.appset.AppSetIdInfo;

/**
 * Stand-in for the AppSet SDK's remote call to the Play services app set service
 * (play-services-appset internal). No such service runs here: the call fails with API_NOT_CONNECTED,
 * as when the service is missing.
 */
public final class AppSetRemoteCall implements RemoteCall<AppSetClient, TaskCompletionSource<AppSetIdInfo>> {
    public final AppSetApiClient api;

    public AppSetRemoteCall(AppSetApiClient api) {
        this.api = api;
    }

    @Override
    public void accept(AppSetClient client, TaskCompletionSource<AppSetIdInfo> source) {
        source.setException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, null)));
    }
}
