/*
 * Google Play services client for the app set ID. The static API descriptor ties a client key to
 * AppSetClientBuilder, which builds the AppSetClient that connects to the service. getAppSetIdInfo
 * first checks that Play services is present at the required version. It then submits a task API
 * call that runs AppSetRemoteCall with the app set feature and returns that call's task.
 */
package appset;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import appsetapi.AppSetFeatures;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import remotecalls.AppSetRemoteCall;

public final class AppSetApiClient extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
    public static final Api<Api.ApiOptions.NoOptions> API;
    public final Context context;
    public final GoogleApiAvailabilityLight availability;

    static {
        Api.ClientKey<AppSetClient> clientRegistration = new Api.ClientKey<>();
        // GoogleApi uses this builder whenever it needs a connected AppSetClient for this API.
        API = new Api<>("AppSet.API", new AppSetClientBuilder(), clientRegistration);
    }

    public AppSetApiClient(Context context, GoogleApiAvailabilityLight availability) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Any availability result but SUCCESS fails the task with API_NOT_CONNECTED, without contacting the
        // service.
        if (this.availability.isGooglePlayServicesAvailable(this.context, 212800000) != ConnectionResult.SUCCESS) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, null)));
        }
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(new Feature[]{AppSetFeatures.APP_SET_ID_FEATURE});
        AppSetRemoteCall remoteCall = new AppSetRemoteCall(this);
        builder.setAutoResolveMissingFeatures(false);
        builder.setMethodKey(27601);
        builder.run(remoteCall);
        // doRead submits the built call and returns its task; the result comes back through the
        // remote call passed to run().
        return doRead(builder.build());
    }
}
