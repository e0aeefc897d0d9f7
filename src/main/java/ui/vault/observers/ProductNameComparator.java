package ui.vault.observers;

import androidx.appcompat.widget.o_2;

import app.game.entity.ProductEntity;

import java.util.Comparator;

/**
 * Orders products by comparing their name fields.
 */
public final class ProductNameComparator<T> implements Comparator<ProductEntity> {

    @Override
    public final int compare(ProductEntity one, ProductEntity another) {
        return o_2.b(one.name, another.name);
    }
}
