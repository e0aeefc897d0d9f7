/*
 * Sums the damage values of armor entries into a shared counter, rolls a random block value from
 * that total, and passes it to a callback. Both counters are IntRefs handed in by the creator, so
 * the creator sees the sum and the roll after each change. The sum adds onto whatever the ref
 * already holds rather than starting from zero.
 */
package enemy.combat;

import androidx.lifecycle.Observer;


import app.game.entity.WeaponEntity;

import kotlin.jvm.functions.Function1;

import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Iterator;
import java.util.List;

public final class ArmorBlockObserver implements Observer {

    public final Ref.IntRef totalDamageBlockVest;
    public final Ref.IntRef randomDamageBlockVest;
    public final Function1 callback;

    public ArmorBlockObserver(Ref.IntRef totalDamageBlockVest, Ref.IntRef randomDamageBlockVest, Function1 callback) {
        this.totalDamageBlockVest = totalDamageBlockVest;
        this.randomDamageBlockVest = randomDamageBlockVest;
        this.callback = callback;
    }
    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Ref.IntRef totalDamageBlockVest = this.totalDamageBlockVest;
        Intrinsics.checkNotNullParameter(totalDamageBlockVest, "$totalDamageBlockVest");
        Ref.IntRef randomDamageBlockVest = this.randomDamageBlockVest;
        Intrinsics.checkNotNullParameter(randomDamageBlockVest, "$randomDamageBlockVest");
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(list, "armorList");
        // Sum the block value of every armor piece the player owns
        Iterator it = list.iterator();
        while (it.hasNext()) {
            WeaponEntity weaponItem = (WeaponEntity) it.next();
            // Only entries whose amount is exactly 1 count, so an amount of 0 or 2 adds nothing to
            // the total.
            if (weaponItem.amount == 1) {
                totalDamageBlockVest.element = weaponItem.damage + totalDamageBlockVest.element;
            }
        }
        Random roller = Random.Default;
        int totalBlock = totalDamageBlockVest.element;
        // A total of 0 skips the roll and passes 0. A total of 8 passes nextInt(1, 8).
        randomDamageBlockVest.element = totalBlock != 0 ? roller.nextInt(1, totalBlock) : 0;
        callback.invoke(randomDamageBlockVest.element);
    }
}
