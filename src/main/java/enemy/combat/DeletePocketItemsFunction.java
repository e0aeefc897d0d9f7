/*
 * Deletes the pocket items it receives as a Kotlin function argument, with one call per item
 * through the fragment's PocketViewModel.
 */
package enemy.combat;

import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import kotlin.Unit;

import app.game.entity.PocketEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.viewmodel.PocketViewModel;

import java.util.List;

/**
 * Callback that deletes each pocket item in the received list through the PocketViewModel. An
 * empty list changes nothing.
 */
public final class DeletePocketItemsFunction extends Lambda implements Function1 {

    public final EnemyFragment fragment;

    public DeletePocketItemsFunction(EnemyFragment fragment) {
        // The 1 is the function's arity and matches the single argument that invoke takes.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object pocketItems) {
        // The argument is cast unchecked, so anything but a List fails here with
        // ClassCastException; a duplicate in the list gets its own delete call.
        for (PocketEntity pocketItem : (List<PocketEntity>) pocketItems) {
            fragment.getPocketViewModel().deletePocketItem(pocketItem);
        }
        // Kotlin callers of a Function1 used only for its side effect expect Unit.INSTANCE as the
        // result.
        return Unit.INSTANCE;
    }
}
