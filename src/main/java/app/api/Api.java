/*
 * Declares a named API entry that pairs a name with a ClientBuilder, the option types a caller can
 * pass, and the Client interface that a built client must implement. A caller creates an Api with
 * a builder and later asks that builder for a client. buildLegacyClient passes its arguments
 * straight to buildClient, which throws unless a subclass overrides it. The legacy callback types
 * from ClientBase extend the current callback interfaces, so they fit either entry point.
 */
package app.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class Api<O extends Api.ApiOptions> {
    /**
     * Callers reach the builder through this field, since Api itself has no method that builds a
     * client.
     */
    public final ClientBuilder<?, O> clientBuilder;
    public final String apiName;

    public <C extends Api.Client> Api(String name, ClientBuilder<C, O> clientBuilder, ClientRegistration<C> clientRegistration){
        this.apiName = name;
        this.clientBuilder = clientBuilder;
    }
    public static class ClientTypeBase<C> {

    }

    public static final class ClientRegistration<C extends Client> extends ClientTypeBase<C> {

    }

    public interface ApiOptions {
        /**
         * Shared instance built through the int constructor, which ignores its argument, so it is
         * no different from new NoOptions().
         */
        NoOptions NO_OPTIONS = new NoOptions(0);

        public interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }
        public interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }
        final class NoOptions implements ApiOptions {
            public NoOptions() {}

            public NoOptions(int ignored) {}
        }
    }
    public abstract static class BaseClientBuilder<T, O> {

    }
    public abstract static class ClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O> {

        @Deprecated
        public Client buildLegacyClient(final Context context, final Looper looper, final ClientSettings clientSettings, final ApiOptions options, final ClientBase.ConnectionCallbacks connectionCallbacks, final ClientBase.ConnectionFailedListener connectionFailedListener) {
            // The legacy listener types are subtypes of the parameter types buildClient expects,
            // so they are passed unchanged and the result comes entirely from buildClient.
            return this.buildClient(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
        }

        public Client buildClient(final Context context, final Looper looper, final ClientSettings clientSettings, final ApiOptions options, final ConnectionCallbacks connectionCallbackListener, final OnConnectionFailedListener onConnectionFailedListener) {
            // Subclasses must override this; otherwise every build call, including each one routed
            // through buildLegacyClient, ends in this exception.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }
    /**
     * Each client built by a ClientBuilder implements these queries and connection controls.
     */
    public interface Client {
        public void getRemoteService(final BaseGmsClient.SignOutCallbacks signOutCallbacks);
        public void getRemoteServiceWithScopes(final IAccountAccessor accountAccessor, final Set<Scope> scopes);
        public boolean requiresSignIn();
        public boolean isConnected();
        public Feature[] getRequiredFeatures();
        public String getEndpointPackageName();
        public String getAttributionTag();
        public int getMinApkVersion();
        public void disconnect();
        public boolean requiresGooglePlayServices();
        public boolean requiresAccount();
        public void setSignInCallbacks(final BaseGmsClient.ConnectionProgressReportCallbacks signInCallbacks);
        public Set<Scope> getScopes();
        public void setAccountName(final String accountName);
    }
}
