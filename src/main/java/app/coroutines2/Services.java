package app.coroutines2;

import androidx.appcompat.widget.o_2;
import app.coroutines.MainDispatcherFactory;
import sequences.Iterables;
import sequences.Iterators;

import java.util.Collection;
import java.util.Iterator;

/**
 * List of [MainDispatcherFactory] implementations.
 */
public final class Services {
    public static final Collection<MainDispatcherFactory> services;

    static {
        Iterator iterator = ServiceLoaderHelper.iterator();
        // Filled once at class load from ServiceLoaderHelper, which yields a single
        // AndroidDispatcherFactory.
        services = (Collection) o_2.l(Iterables.toList(Iterators.asSequence(iterator)));
    }
}
