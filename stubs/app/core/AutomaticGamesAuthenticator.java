// Stand-in for the Play Games Services v2 SDK's automatic sign-in authenticator (sign-in is a Google
// service that isn't rebuilt here). Named as app/core calls it; it signs nobody in.
package app.core;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class AutomaticGamesAuthenticator {
    public static final AtomicReference<AutomaticGamesAuthenticator> cachedAuthenticator = new AtomicReference<>();

    public final GamesAuthenticator authenticator;
    public final LifecycleWatcher lifecycleWatcher;

    public AutomaticGamesAuthenticator(Application application, GamesAuthenticator authenticator) {
        this.authenticator = authenticator;
        this.lifecycleWatcher = new LifecycleWatcher(application);
    }
}
