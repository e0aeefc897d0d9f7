/*
 * GmsClient that binds to the app set service in Google Play services. It names the start action
 * and the descriptor, sets the minimum APK version, lists the supported features and wraps the
 * returned binder in an AppSetServiceProxy. Dynamic lookup and client telemetry are both switched
 * on.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import appsetapi.AppSetFeatures;

public final class AppSetClient extends GmsClient {
    public AppSetClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbackListener, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 300, clientSettings, connectionCallbackListener, onConnectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        // Must equal the version AppSetApiClient.getAppSetIdInfo checks, which fails the call before
        // any connection when availability is not 0.
        return 212800000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // A local object found under the descriptor is reused if it is already a proxy; any other
        // result, including null for a remote binder, gets a new proxy around the binder.
        return queryLocalInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) queryLocalInterface : new AppSetServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        // Features this client reports for the service; getAppSetIdInfo requires
        // APP_SET_ID_FEATURE for each call.
        return AppSetFeatures.ALL_FEATURES;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface and held by AppSetServiceProxy.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }
}
