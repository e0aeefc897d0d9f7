/*
 * Lazily builds one process-wide GamesAuthenticator and caches it in a static AtomicReference. The
 * first call builds a ClientConfig from the app's package name, takes the shared ActivityTracker,
 * wraps both in a SignInFlowFactory and hands them to a DefaultGamesAuthenticator. Later calls
 * return the cached instance.
 */
package app.core;

import android.app.Application;

import com.google.android.gms.internal.ads.kn;

import com.google.android.gms.common.internal.Preconditions;
import tracking.ActivityTracker;

import java.util.concurrent.atomic.AtomicReference;

public final class AuthenticatorProvider {
    public static final AtomicReference<GamesAuthenticator> cachedAuthenticator = new AtomicReference<>();

    public static GamesAuthenticator getAuthenticator(Application application) {
        AtomicReference<GamesAuthenticator> atomicReference = cachedAuthenticator;
        GamesAuthenticator authenticator = atomicReference.get();
        // Once an instance is published, it is returned without building anything.
        if (authenticator != null) {
            return authenticator;
        }
        String packageName = application.getPackageName();
        ClientConfig clientConfig = new ClientConfig(9, packageName);
        ActivityTracker activityTracker = ActivityTracker.getInstance(application);
        // Building happens outside any lock, so two first callers can each build an instance, but
        // only one is ever kept.
        GamesAuthenticator created = new DefaultGamesAuthenticator(application, activityTracker, new SignInFlowFactory(application, activityTracker, new kn(application, clientConfig)));
        // Publish the new instance once; if another thread won the race, use its instance.
        while (true) {
            boolean stored;
            if (atomicReference.compareAndSet(null, created)) {
                stored = true;
            } else {
                // The compare-and-set failed, yet the slot reads null again, so the store is
                // retried rather than returning null.
                if (atomicReference.get() == null) {
                    continue;
                }
                stored = false;
            }
            if (stored || atomicReference.get() != null) {
                GamesAuthenticator shared = atomicReference.get();
                Preconditions.checkNotNull(shared);
                return shared;
            }
        }
    }
}
