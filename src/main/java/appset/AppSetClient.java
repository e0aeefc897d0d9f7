package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import appsetapi.AppSetFeatures;
import gmsbase.Feature;
import gmsclient.ClientSettings;
import gmsclient.ServiceClient;
import gmsinternal.ConnectionCallbackListener;
import gmsinternal.OnConnectionFailedListener;

/**
 * Connects through the START action, and exposes the binder as an AppSetServiceProxy.
 */
public final class AppSetClient extends ServiceClient {
    public AppSetClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbackListener connectionCallbackListener, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 300, clientSettings, connectionCallbackListener, onConnectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        // Must equal the version AppSetApiClient.getAppSetInfo checks, which fails the call before
        // any connection when availability is not 0.
        return 212800000;
    }

    @Override
    public final IInterface getRemoteService(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns an object only for an in-process binder; otherwise a new
        // proxy wraps the remote binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return queryLocalInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) queryLocalInterface : new AppSetServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return AppSetFeatures.ALL_FEATURES;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean useDynamicLookup() {
        return true;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in getRemoteService and held by AppSetServiceProxy.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }
}
