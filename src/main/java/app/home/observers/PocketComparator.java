/*
 * Compares PocketEntity objects by name.
 */
package app.home.observers;

import kotlin.comparisons.ComparisonsKt;

import app.game.entity.PocketEntity;

import java.util.Comparator;

public final class PocketComparator<T> implements Comparator {

    /**
     * A null name sorts before any other; an object that is not a PocketEntity throws
     * ClassCastException.
     */
    @Override
    public final int compare(Object first, Object second) {
        // Orders pockets by name only, through compareValues.
        return ComparisonsKt.compareValues(((PocketEntity) first).name, ((PocketEntity) second).name);
    }
}
