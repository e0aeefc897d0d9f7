package ui.vault.observers;

import androidx.appcompat.widget.o_2;

import app.game.entity.PocketEntity;

import java.util.Comparator;

/**
 * Orders pockets by comparing their name fields.
 */
public final class PocketNameComparator<T> implements Comparator<PocketEntity> {

    @Override
    public final int compare(PocketEntity one, PocketEntity another) {
        return o_2.b(one.name, another.name);
    }
}
