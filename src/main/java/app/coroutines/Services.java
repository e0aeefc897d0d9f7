/*
 * Builds, once at class initialization, the list of main-dispatcher factories from
 * ServiceLoaderHelper's iterator.
 */
package app.coroutines;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlin.sequences.SequencesKt;

import java.util.Collection;
import java.util.Iterator;

/**
 * List of [MainDispatcherFactory] implementations.
 */
public final class Services {
    public static final Collection<MainDispatcherFactory> services;

    static {
        Iterator iterator = ServiceLoaderHelper.iterator();
        // The iterator is consumed once, when the class loads, and copied into a list.
        services = SequencesKt.toList(SequencesKt.asSequence(iterator));
    }
}
