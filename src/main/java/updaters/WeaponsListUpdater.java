/*
 * Kotlin one-argument callback for the shop side of the weapons screen. Every call resolves the
 * fragment's lazy shop adapter and replaces its contents with the received List, which is passed
 * on here without filtering.
 */
package updaters;

import com.valvirex.druglordmafiaempire.ui.weapons.WeaponsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.adapters.WeaponShopAdapter;

/**
 * Hands every weapon of the database to the shop list of the weapons screen.
 */
public final class WeaponsListUpdater extends Lambda implements Function1 {
    public final WeaponsFragment fragment;

    public WeaponsListUpdater(WeaponsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object weapons) {
        ((WeaponShopAdapter) fragment.shopAdapterLazy.getValue()).submitList((List) weapons);
        return Unit.INSTANCE;
    }
}
