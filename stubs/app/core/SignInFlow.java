// Stand-in for the Play Games Services v2 SDK's sign-in flow (sign-in is a Google service that isn't
// rebuilt here): it only keeps the context and configuration it was built with.
package app.core;

import android.content.Context;

public final class SignInFlow {
    public final Context context;
    public final ClientConfig clientConfig;

    public SignInFlow(Context context, ClientConfig clientConfig) {
        this.context = context;
        this.clientConfig = clientConfig;
    }
}
