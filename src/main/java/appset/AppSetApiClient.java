package appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import appsetapi.AppSetFeatures;
import appsetapi.AppSetIdClient;
import appsetapi.AppSetInfo;
import app.api.Api;
import gmsapi.ApiClientBase;
import gmsapi.StatusException;
import gmsbase.AvailabilityChecker;
import gmsbase.Feature;
import gmsinternal.TaskCall;
import remotecalls.AppSetRemoteCall;
import tasks.PendingTask;
import tasks.TaskFactory;

/**
 * Public app set entry point. It checks service availability first, then runs the remote call
 * through the shared API.
 */
public final class AppSetApiClient extends ApiClientBase<Api.ApiOptions.NoOptions> implements AppSetIdClient {
    public static final Api<Api.ApiOptions.NoOptions> API;
    public final Context context;
    public final AvailabilityChecker availability;

    static {
        // API is built once per class load and shared by every instance.
        Api.ClientRegistration<AppSetClient> clientRegistration = new Api.ClientRegistration<>();
        API = new Api<>("AppSet.API", new AppSetClientBuilder(), clientRegistration);
    }

    public AppSetApiClient(Context context, AvailabilityChecker availability) {
        super(context, API, Api.ApiOptions.defaultOptions, ApiClientBase.Settings.DEFAULT);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final PendingTask<AppSetInfo> getAppSetInfo() {
        // Any nonzero availability result fails the task with status 17, without contacting the
        // service.
        if (this.availability.checkAvailability(this.context, 212800000) != 0) {
            return TaskFactory.forException(new StatusException(new Status(17, null)));
        }
        TaskCall.Builder builder = new TaskCall.Builder<>();
        // The call declares the app set ID feature, and missing features are not resolved
        // automatically.
        builder.features = new Feature[]{AppSetFeatures.APP_SET_ID_FEATURE};
        AppSetRemoteCall remoteCall = new AppSetRemoteCall(this);
        builder.autoResolveMissingFeatures = false;
        builder.methodKey = 27601;
        builder.remoteCall = remoteCall;
        return execute(0, builder.build());
    }
}
