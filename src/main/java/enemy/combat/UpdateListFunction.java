package enemy.combat;

import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import ui.adapters.WeaponsAdapter;

import core.Unit;

import functions.OneArgFunction;

import runtime.LambdaBase;

import java.util.List;

/**
 * Callback that submits a received list to the fragment's weapon adapter. The argument must be a
 * List or the cast throws.
 */
public final class UpdateListFunction extends LambdaBase implements OneArgFunction {
    public final EnemyFragment fragment;

    public UpdateListFunction(EnemyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object obj) {
        List itemList = (List) obj;
        int companion = EnemyFragment.Companion;
        ((WeaponsAdapter) fragment.weaponAdapter$delegate.getValue()).submitList(itemList);
        return Unit.INSTANCE;
    }
}
