package appset;

import android.content.Context;
import android.os.Looper;

import app.api.Api;
import gmsclient.ClientSettings;
import gmsinternal.ConnectionCallbackListener;
import gmsinternal.OnConnectionFailedListener;

/**
 * Builder registered in AppSetApiClient.API. It takes no options and passes the connection
 * listeners unchanged to each AppSetClient.
 */
public final class AppSetClientBuilder extends Api.ClientBuilder<AppSetClient, Api.ApiOptions.NoOptions> {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions noOptions, ConnectionCallbackListener connectionCallbackListener, OnConnectionFailedListener onConnectionFailedListener) {
        return new AppSetClient(context, looper, clientSettings, connectionCallbackListener, onConnectionFailedListener);
    }
}
