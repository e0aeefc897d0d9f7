/*
 * Compares ProductEntity objects by name, the same ordering ProductNameComparator gives.
 */
package app.home.observers;

import kotlin.comparisons.ComparisonsKt;

import app.game.entity.ProductEntity;

import java.util.Comparator;

public final class ProductNameSortComparator<T> implements Comparator {

    /**
     * Names compare as strings, case-sensitively, with a null name ahead of any other.
     */
    @Override
    public final int compare(Object first, Object second) {
        // Orders products by name only, through compareValues.
        return ComparisonsKt.compareValues(((ProductEntity) first).name, ((ProductEntity) second).name);
    }
}
