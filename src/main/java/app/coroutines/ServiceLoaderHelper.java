/*
 * Supplies main-dispatcher factories as an iterator over a fixed list holding a single
 * AndroidDispatcherFactory.
 */
package app.coroutines;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import app.handler.AndroidDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceLoaderHelper {

    public static Iterator iterator() {
        try {
            return Arrays.asList(new MainDispatcherFactory[] {new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the list is rethrown as ServiceConfigurationError,
            // keeping the cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
