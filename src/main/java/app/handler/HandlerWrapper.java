/*
 * AndroidDispatcherFactory builds one instance around the main-looper Handler; the handler field
 * is public, and both dispatch and getImmediate go through this same object.
 */
package app.handler;

import android.os.Handler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The main dispatcher over a Handler: each dispatched block is posted to the handler's looper.
 */
public final class HandlerWrapper extends MainCoroutineDispatcher {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        // isDispatchNeeded is not overridden and stays true, so even the immediate dispatcher
        // posts instead of running a block in place on the looper's thread.
        return this;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }
}
