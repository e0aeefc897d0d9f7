package enemy.combat;

import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import core.Unit;

import app.game.entity.PocketEntity;

import functions.OneArgFunction;

import runtime.LambdaBase;

import app.viewmodel.PocketViewModel;

import java.util.List;

/**
 * Callback that deletes each pocket item in the received list through the PocketViewModel. An
 * empty list changes nothing.
 */
public final class AddItemsFunction extends LambdaBase implements OneArgFunction {

    public final EnemyFragment fragment;

    public AddItemsFunction(EnemyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        for (PocketEntity pocketItem : (List<PocketEntity>) obj) {
            int companion = EnemyFragment.Companion;
            ((PocketViewModel) fragment.pocketViewModel$delegate.getValue()).deletePocketItem(pocketItem);
        }
        return Unit.INSTANCE;
    }
}
