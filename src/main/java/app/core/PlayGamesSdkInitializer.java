/*
 * Sets up the Play Games SDK once per process and keeps the result in a static AtomicReference.
 * initialize resolves the Application, gets or creates the shared AutomaticGamesAuthenticator,
 * which draws on AuthenticatorProvider, and publishes a PlayGamesSdkInitializer. The thread that
 * wins that publish then registers the authenticator's LifecycleWatcher and the ActivityTracker
 * callbacks with the Application. ensureInitialized must only be relied on after initialize has
 * run, or it throws IllegalStateException.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import tracking.ActivityTracker;

import java.util.concurrent.atomic.AtomicReference;

public final class PlayGamesSdkInitializer {

    /**
     * Null until initialize stores an instance; ensureInitialized checks this slot.
     */
    public final static AtomicReference<PlayGamesSdkInitializer> instance = new AtomicReference<>();

    public final Application application;
    public final ActivityTracker lifecycleTracker;
    public final AutomaticGamesAuthenticator automaticAuthenticator;

    public PlayGamesSdkInitializer(Application application, AutomaticGamesAuthenticator automaticGamesAuthenticator, ActivityTracker activityTracker) {
        this.application = application;
        this.automaticAuthenticator = automaticGamesAuthenticator;
        this.lifecycleTracker = activityTracker;
    }

    /**
     * Throws IllegalStateException with a message naming the required call if initialize has not
     * yet stored an instance.
     */
    public static void ensureInitialized() {
        Preconditions.checkState(instance.get() != null,
                "PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
    }

    /**
     * Repeat calls are harmless: once an instance is stored, the method does nothing after the
     * null-context check.
     */
    public static void initialize(Context context) {
        boolean hasContext = true;
        if (context == null) {
            hasContext = false;
        }
        // A null context fails here with IllegalArgumentException before any state is touched.
        Preconditions.checkArgument(hasContext);
        PlayGamesSdkInitializer current = instance.get();
        if (current == null) {
            Context applicationContext = context.getApplicationContext();
            // If getApplicationContext returns null, the context itself is cast to Application, so
            // it must be one or the cast throws.
            Application application = applicationContext != null ? (Application) applicationContext : (Application) context;
            AtomicReference<AutomaticGamesAuthenticator> atomicReference = AutomaticGamesAuthenticator.cachedAuthenticator;
            AutomaticGamesAuthenticator automaticGamesAuthenticator = atomicReference.get();
            if (automaticGamesAuthenticator == null) {
                // Built outside any lock, so a losing thread's instance is discarded below and the
                // winner's is used.
                AutomaticGamesAuthenticator created = new AutomaticGamesAuthenticator(application, AuthenticatorProvider.getAuthenticator(application));
                // Publish the new instance once; if another thread won the race, use its instance.
                while (true) {
                    boolean stored;
                    if (atomicReference.compareAndSet(null, created)) {
                        stored = true;
                    } else {
                        // The compare-and-set failed but the slot reads null, so the publish is
                        // retried.
                        if (atomicReference.get() == null) {
                            continue;
                        }
                        stored = false;
                    }
                    if (stored || atomicReference.get() != null) {
                        automaticGamesAuthenticator = atomicReference.get();
                        Preconditions.checkNotNull(automaticGamesAuthenticator);
                        break;
                    }
                }
            }
            // Every caller that got this far builds an initializer, but only one is stored.
            PlayGamesSdkInitializer initializer = new PlayGamesSdkInitializer(application, automaticGamesAuthenticator, ActivityTracker.getInstance(application));
            // Only the thread that stores the instance starts the lifecycle watchers.
            while (true) {
                boolean stored;
                if (instance.compareAndSet(null, initializer)) {
                    stored = true;
                } else {
                    if (instance.get() == null) {
                        continue;
                    }
                    stored = false;
                }
                if (stored) {
                    AutomaticGamesAuthenticator authenticator = initializer.automaticAuthenticator;
                    GamesLogger.log("AutomaticGamesAuthenticator", "startWatching()");
                    LifecycleWatcher watcher = authenticator.lifecycleWatcher;
                    // The registered flag guards against adding the same callbacks to the
                    // Application twice.
                    if (!watcher.registered) {
                        watcher.application.registerActivityLifecycleCallbacks(watcher);
                        watcher.registered = true;
                    }
                    ActivityTracker tracker = initializer.lifecycleTracker;
                    // The tracker's own lock makes the check-and-register atomic with other code
                    // that uses the same lock.
                    synchronized (tracker.lock) {
                        if (!tracker.registered) {
                            tracker.application.registerActivityLifecycleCallbacks(tracker.callbacks);
                            tracker.registered = true;
                        }
                        return;
                    }
                }
                // A thread that lost the race returns without registering anything, because the
                // winner does that.
                if (instance.get() != null) {
                    return;
                }
            }
        }

    }
}
