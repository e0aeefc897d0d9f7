/*
 * Factory that the AppSetApiClient API descriptor uses to create AppSetClient instances; it
 * ignores the no-options argument and passes the looper, settings and connection listeners
 * straight to the client.
 */
package appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class AppSetClientBuilder extends Api.AbstractClientBuilder<AppSetClient, Api.ApiOptions.NoOptions> {
    @Override
    public final AppSetClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions noOptions, ConnectionCallbacks connectionCallbackListener, OnConnectionFailedListener onConnectionFailedListener) {
        return new AppSetClient(context, looper, clientSettings, connectionCallbackListener, onConnectionFailedListener);
    }
}
