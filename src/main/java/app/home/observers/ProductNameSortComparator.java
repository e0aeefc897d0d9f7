package app.home.observers;

import kotlin.comparisons.ComparisonsKt;

import app.game.entity.ProductEntity;

import java.util.Comparator;

public final class ProductNameSortComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders products by name only, through compareValues.
        return ComparisonsKt.compareValues(((ProductEntity) obj).name, ((ProductEntity) obj2).name);
    }
}
