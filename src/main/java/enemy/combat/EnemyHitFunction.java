/*
 * Applies the enemy's counterattack after the player lands a hit, taking the rolled armor block as
 * its single argument. The block is subtracted from bribeCost and the result is written back to
 * it, so the on-screen number and the health loss both come from that reduced value. A positive
 * remainder shows the player's attack and the enemy's hit, then lowers, persists and redisplays
 * the shared health in AppFlags.defaults. A zero or negative remainder only shows that the enemy
 * missed.
 */
package enemy.combat;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import com.valvirex.druglordmafiaempire.databinding.FragmentEnemyBinding;

import kotlin.Unit;

import app.data.AppFlags;
import app.data.GameData;

import ui.dialog.GameOverDialog;

import kotlin.jvm.functions.Function1;

import app.gamedata.SecurePreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnemyHitFunction extends Lambda implements Function1 {

    public final EnemyFragment fragment;
    public final MainActivity activity;

    public EnemyHitFunction(EnemyFragment fragment, MainActivity activity) {
        super(1);
        this.fragment = fragment;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object obj) {
        int armorBlock = ((Number) obj).intValue();
        EnemyFragment fragment = this.fragment;
        // The armor's block value is subtracted from bribeCost, and any remainder is the enemy's
        // counterattack. For example, bribeCost 12 and a block of 5 leave 7 and cost 7 health.
        int takeDamage = fragment.bribeCost - armorBlock;
        fragment.bribeCost = takeDamage;
        String info;
        // A remainder of exactly 0, as with bribeCost 5 and a block of 5, counts as a miss and
        // leaves health unchanged.
        if (takeDamage > 0) {
            FragmentEnemyBinding enemyBinding = fragment.binding;
            Intrinsics.checkNotNull(enemyBinding);
            StringBuilder builder = new StringBuilder();
            builder.append(fragment.getString(R.string.you_did_worth_of_damage, AppFlags.defaults.playerAttack)).append("\n")
            .append(fragment.getString(R.string.they_attack_you, fragment.bribeCost));
            info = builder.toString();
            Intrinsics.checkNotNullExpressionValue(info, "StringBuilder().apply(builderAction).toString()");
            enemyBinding.tvEnemyInfo.setText(info);
            GameData gameData = AppFlags.defaults;
            // Health is lowered in memory before the null check on securePreferences, so this
            // value has already changed when that check runs.
            int newHealth = gameData.health - fragment.bribeCost;
            gameData.health = newHealth;
            SecurePreferences securePreferences = fragment.securePreferences;
            if (securePreferences != null) {
                securePreferences.saveHealth(newHealth);
                MainActivity mainActivity = this.activity;
                mainActivity.updateHealth();
                // Health at or below zero is clamped to 0, saved and redisplayed before the
                // game-over dialog opens. For example, health 4 hit for 7 goes to -3 and is then
                // stored as 0.
                if (gameData.health <= 0) {
                    gameData.health = 0;
                    securePreferences.saveHealth(0);
                    mainActivity.updateHealth();
                    GameOverDialog dialog = new GameOverDialog();
                    dialog.show(fragment.getParentFragmentManager(), "GameOverDialog");
                }
            } else {
                // This raises Kotlin's uninitialized-property exception naming securePreferences,
                // and because that call always throws, the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("securePreferences");
                throw null;
            }
        } else {
            FragmentEnemyBinding enemyBinding = fragment.binding;
            Intrinsics.checkNotNull(enemyBinding);
            StringBuilder builder = new StringBuilder();
            builder.append(fragment.getString(R.string.you_did_worth_of_damage, AppFlags.defaults.playerAttack)).append("\n")
            .append(fragment.getString(R.string.they_attack_you_but_miss));
            info = builder.toString();
            Intrinsics.checkNotNullExpressionValue(info, "StringBuilder().apply(builderAction).toString()");
            enemyBinding.tvEnemyInfo.setText(info);
        }
        return Unit.INSTANCE;
    }
}
