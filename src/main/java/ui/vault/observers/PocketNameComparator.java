/*
 * Orders pockets by name, with Kotlin's compareValues placing a null name before any non-null
 * name.
 */
package ui.vault.observers;

import app.game.entity.PocketEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PocketNameComparator<T> implements Comparator<PocketEntity> {

    @Override
    public final int compare(PocketEntity one, PocketEntity another) {
        return ComparisonsKt.compareValues(one.name, another.name);
    }
}
