package app.home.observers;

import kotlin.comparisons.ComparisonsKt;

import app.game.entity.PocketEntity;

import java.util.Comparator;

public final class PocketComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders pockets by name only, through compareValues.
        return ComparisonsKt.compareValues(((PocketEntity) obj).name, ((PocketEntity) obj2).name);
    }
}
