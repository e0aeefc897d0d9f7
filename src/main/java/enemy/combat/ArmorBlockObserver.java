package enemy.combat;

import androidx.lifecycle.Observer;

import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import app.game.entity.WeaponEntity;

import functions.OneArgFunction;

import random.RandomRoller;

import runtime.Checks;
import runtime.MutableInt;

import java.util.Iterator;
import java.util.List;

/**
 * Totals the block value of owned armor, rolls a random block from that total and passes it to the
 * callback.
 */
public final class ArmorBlockObserver implements Observer {

    public final MutableInt totalDamageBlockVest;
    public final MutableInt randomDamageBlockVest;
    public final OneArgFunction callback;

    public ArmorBlockObserver(MutableInt totalDamageBlockVest, MutableInt randomDamageBlockVest, OneArgFunction callback) {
        this.totalDamageBlockVest = totalDamageBlockVest;
        this.randomDamageBlockVest = randomDamageBlockVest;
        this.callback = callback;
    }
    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        int companion = EnemyFragment.Companion;
        MutableInt totalDamageBlockVest = this.totalDamageBlockVest;
        Checks.checkNotNullParameter(totalDamageBlockVest, "$totalDamageBlockVest");
        MutableInt randomDamageBlockVest = this.randomDamageBlockVest;
        Checks.checkNotNullParameter(randomDamageBlockVest, "$randomDamageBlockVest");
        OneArgFunction callback = this.callback;
        Checks.checkNotNullParameter(callback, "$callback");
        Checks.checkNotNullParameter(list, "armorList");
        // Sum the block value of every armor piece the player owns
        Iterator it = list.iterator();
        // Only items whose amount is exactly 1 add their damage. The sum builds on whatever
        // totalDamageBlockVest already holds, e.g. damages 3 and 5 add 8.
        while (it.hasNext()) {
            WeaponEntity weaponItem = (WeaponEntity) it.next();
            if (weaponItem.amount == 1) {
                totalDamageBlockVest.value = weaponItem.damage + totalDamageBlockVest.value;
            }
        }
        RandomRoller roller = RandomRoller.INSTANCE;
        int totalBlock = totalDamageBlockVest.value;
        // A total of 0 skips the roll and passes 0. A total of 8 passes roll(1, 8).
        randomDamageBlockVest.value = totalBlock != 0 ? roller.roll(1, totalBlock) : 0;
        callback.invoke(randomDamageBlockVest.value);
    }
}
