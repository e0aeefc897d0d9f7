/*
 * Forwards a weapon list to the fragment's weapon adapter through submitList, so it can serve as a
 * one-argument callback for list updates. The argument must be a List, or the cast throws.
 */
package enemy.combat;

import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;


import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class UpdateListFunction extends Lambda implements Function1 {
    public final EnemyFragment fragment;

    public UpdateListFunction(EnemyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object weapons) {
        List itemList = (List) weapons;
        fragment.getWeaponAdapter().submitList(itemList);
        return Unit.INSTANCE;
    }
}
