package app.home.observers;

import androidx.appcompat.widget.o_2;

import app.game.entity.PocketEntity;

import java.util.Comparator;

public final class PocketComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders pockets by name only, through o_2.b.
        return o_2.b(((PocketEntity) obj).name, ((PocketEntity) obj2).name);
    }
}
