package app.home.observers;

import androidx.appcompat.widget.o_2;

import app.game.entity.ProductEntity;

import java.util.Comparator;

public final class ProductNameSortComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders products by name only, through o_2.b.
        return o_2.b(((ProductEntity) obj).name, ((ProductEntity) obj2).name);
    }
}
