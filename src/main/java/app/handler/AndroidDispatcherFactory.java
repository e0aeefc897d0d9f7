/*
 * Supplies the coroutine main dispatcher by wrapping a Handler built for the main looper in
 * HandlerWrapper; kotlinx.coroutines asks each registered factory for its priority and calls
 * createDispatcher on the winner.
 */
package app.handler;

import android.os.Looper;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Gives the main dispatcher: a {@link HandlerWrapper} on the main looper's async handler.
 */
public final class AndroidDispatcherFactory implements MainDispatcherFactory {
    @Override
    public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
        return new HandlerWrapper(HandlerFactory.createHandler(Looper.getMainLooper()));
    }

    @Override
    public int getLoadPriority() {
        // Half of Integer.MAX_VALUE, so this factory outranks any registered factory with a lower
        // priority.
        return Integer.MAX_VALUE / 2;
    }

    @Override
    public String hintOnError() {
        return null;
    }
}
