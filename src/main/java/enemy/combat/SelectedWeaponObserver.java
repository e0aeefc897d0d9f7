/*
 * Reacts to a newly selected weapon by spending one unit of it, unless its name is exactly
 * "Knife", which is never used up. The lowered amount is saved through the weapon view model and
 * copied onto the matching list item in the adapter. That item is found through the adapter's
 * ammoNames map, whose values are weapon names and whose keys are list item names. At zero or
 * below, the amount is clamped to 0, the fight button is disabled and the selected-weapon label is
 * reset.
 */
package enemy.combat;

import androidx.lifecycle.Observer;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import ui.adapters.WeaponsAdapter;

import com.valvirex.druglordmafiaempire.databinding.FragmentEnemyBinding;

import kotlin.collections.CollectionsKt;

import app.game.entity.WeaponEntity;

import kotlin.jvm.internal.Intrinsics;


import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SelectedWeaponObserver implements Observer {

    public final EnemyFragment fragment;

    public SelectedWeaponObserver(EnemyFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object obj) {
        WeaponEntity weapon = (WeaponEntity) obj;
        EnemyFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (weapon != null) {
            String weaponName = weapon.name;
            if (!Intrinsics.areEqual(weaponName, "Knife")) {
                // Each emitted value spends one unit, so an amount of 3 becomes 2, and the update
                // below is saved with that value.
                weapon.amount = weapon.amount - 1;
                fragment.getWeaponViewModel().updateWeaponItem(weapon);
                WeaponsAdapter weaponsAdapter = fragment.getWeaponAdapter();
                Object match = null;
                // The current list is copied into a mutable list, which is edited and then
                // submitted below.
                List mutableList = CollectionsKt.toMutableList(weaponsAdapter.getCurrentList());
                // Find the entry mapped to this weapon, then mirror the new amount onto the matching list item
                Iterator it = weaponsAdapter.ammoNames.entrySet().iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((Map.Entry) next).getValue(), weaponName)) {
                            match = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // If no map value equals the weapon name, entry is null and the search below looks
                // for a list item whose name is null.
                Map.Entry entry = (Map.Entry) match;
                Iterator it2 = mutableList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it2.next();
                    if (Intrinsics.areEqual(((WeaponEntity) match).name, (String) (entry != null ? entry.getKey() : null))) {
                        break;
                    }
                }
                WeaponEntity weaponEntity = (WeaponEntity) match;
                // When no list item matches, nothing is submitted and the adapter keeps its old
                // list.
                if (weaponEntity != null) {
                    weaponEntity.amount = weapon.amount;
                    weaponsAdapter.submitList(mutableList);
                }
                // The clamp to 0 runs after the save and the list copy above, so it changes only
                // this in-memory weapon object.
                if (weapon.amount <= 0) {
                    weapon.amount = 0;
                    FragmentEnemyBinding enemyBinding = fragment.binding;
                    Intrinsics.checkNotNull(enemyBinding);
                    enemyBinding.btnFight.setEnabled(false);
                    FragmentEnemyBinding enemyBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(enemyBinding2);
                    enemyBinding2.btnFight.setImageResource(R.drawable.buttonfightdisabled);
                    FragmentEnemyBinding enemyBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(enemyBinding3);
                    enemyBinding3.tvSelectedWeapon.setText(fragment.getString(R.string.select_weapon));
                }
            }
        }
    }
}
