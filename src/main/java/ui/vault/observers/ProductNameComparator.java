/*
 * Orders products by name, with Kotlin's compareValues placing a null name before any non-null
 * name.
 */
package ui.vault.observers;

import app.game.entity.ProductEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ProductNameComparator<T> implements Comparator<ProductEntity> {

    @Override
    public final int compare(ProductEntity one, ProductEntity another) {
        return ComparisonsKt.compareValues(one.name, another.name);
    }
}
