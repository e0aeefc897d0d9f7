/*
 * Kotlin one-argument callback bound to one weapons screen. Each call takes the fragment's lazily
 * created inventory adapter, creating it on first access, and submits the received List unchanged
 * as the adapter's new contents. An argument that is not a List throws ClassCastException.
 */
package updaters;

import com.valvirex.druglordmafiaempire.ui.weapons.WeaponsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.adapters.WeaponInventoryAdapter;

/**
 * Hands the weapons the player holds (amount above 0) to the inventory list of the weapons screen.
 */
public final class WeaponsBalanceUpdater extends Lambda implements Function1 {
    public final WeaponsFragment fragment;

    public WeaponsBalanceUpdater(WeaponsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object weapons) {
        ((WeaponInventoryAdapter) fragment.inventoryAdapterLazy.getValue()).submitList((List) weapons);
        return Unit.INSTANCE;
    }
}
