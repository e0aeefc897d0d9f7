/*
 * Dispatches taps for two kinds of row through one OnClickListener, with kind choosing how owner
 * and argument are cast. Kind 0 is a lab row: owner is the DruglabEntity and argument the
 * DruglabAdapter, and the tap becomes a premium, buy or upgrade callback. Any other kind is a
 * weapon row, where the roles swap: owner is the WeaponsAdapter and argument the WeaponEntity. A
 * weapon tap reports the weapon, then sets the player's attack and the selected ammo in
 * AppFlags.defaults.
 */
package ui.adapters;

import android.view.View;

import app.data.AppFlags;
import app.data.GameData;
import app.game.entity.DruglabEntity;
import app.game.entity.WeaponEntity;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ItemClickListener(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DruglabEntity druglab = (DruglabEntity) this.owner;
                DruglabAdapter adapter = (DruglabAdapter) this.argument;
                int premiumOnly = druglab.druglabPremium;
                DruglabAdapter.DruglabListener listener = adapter.listener;
                // The premium check comes first, so a premium lab with a non-premium player always
                // goes to onPremiumClick, even at level 0.
                if (premiumOnly == 1 && AppFlags.defaults.premium == 0) {
                    listener.onPremiumClick();
                } else if (druglab.druglabLevel == 0) {
                    listener.onBuyClick(druglab, adapter);
                } else {
                    listener.onUpgradeClick(druglab, adapter);
                }
                return;
            }
            default: {
                WeaponsAdapter adapter = (WeaponsAdapter) this.owner;
                WeaponEntity weapon = (WeaponEntity) this.argument;
                WeaponsAdapter.OnWeaponUseListener listener = adapter.listener;
                String weaponName = weapon.name;
                listener.onUse(weaponName);

                GameData defaults = AppFlags.defaults;
                int weaponPremium = defaults.weaponPremium;
                // Attack is the weapon's damage times the weaponPremium multiplier; damage 10 with
                // weaponPremium 2 gives playerAttack 20.
                defaults.playerAttack = weapon.damage * weaponPremium;

                // Select the ammo linked to this weapon if it is in the list, else the weapon itself.
                String selectedAmmo = adapter.ammoNames.get(weaponName);
                // Takes the first entry in the adapter's current list whose name equals the ammo
                // name looked up for this weapon.
                List<WeaponEntity> currentList = adapter.getCurrentList();
                Iterator iterator = ((Iterable) currentList).iterator();
                WeaponEntity ammoEntity = null;
                while (iterator.hasNext()) {
                    WeaponEntity candidate = (WeaponEntity) iterator.next();
                    if (Intrinsics.areEqual(candidate.name, selectedAmmo)) {
                        ammoEntity = candidate;
                        break;
                    }
                }
                // If no entry matches, weaponName still holds the weapon's own name, and that name
                // becomes the selected ammo.
                if (ammoEntity != null) {
                    weaponName = ammoEntity.name;
                }
                AppFlags.defaults.setSelectedAmmo(weaponName);
                return;
            }
        }
    }
}
