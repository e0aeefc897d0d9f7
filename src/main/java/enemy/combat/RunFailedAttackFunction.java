/*
 * Applies the enemy's attack after a failed escape, taking the rolled armor block as its argument.
 * The remainder after the block is stored back into bribeCost and shown in the failed-run message.
 * A positive remainder lowers, saves and redisplays the shared health, and opens the game-over
 * dialog at zero or below. A zero or negative remainder shows the not-attacked message and changes
 * no health.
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

public final class RunFailedAttackFunction extends Lambda implements Function1 {

    public final EnemyFragment fragment;
    public final MainActivity activity;

    public RunFailedAttackFunction(EnemyFragment fragment, MainActivity activity) {
        super(1);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int armorBlock = ((Number) obj).intValue();
        EnemyFragment fragment = this.fragment;
        // The armor block is subtracted from bribeCost, and what remains is the damage taken.
        // For example, bribeCost 10 and a block of 4 leave 6 and cost 6 health.
        int damage = fragment.bribeCost - armorBlock;
        fragment.bribeCost = damage;
        // With bribeCost 4 and a block of 4 the remainder is 0, so the player takes no damage.
        if (damage > 0) {
            FragmentEnemyBinding enemyBinding = fragment.binding;
            Intrinsics.checkNotNull(enemyBinding);
            enemyBinding.tvEnemyInfo.setText(fragment.getString(R.string.runfailedattack, fragment.bribeCost));
            GameData gameData = AppFlags.defaults;
            // bribeCost now holds the remainder, so this subtracts the amount left after the
            // block, not the original attack.
            int newHealth = gameData.health - fragment.bribeCost;
            gameData.health = newHealth;
            SecurePreferences securePreferences = fragment.securePreferences;
            if (securePreferences != null) {
                securePreferences.saveHealth(newHealth);
                MainActivity mainActivity = this.activity;
                mainActivity.updateHealth();
                // Health is clamped to 0 and saved again before the game-over dialog opens, so a
                // loss of 6 from health 3 is stored as 0, not -3.
                if (gameData.health <= 0) {
                    gameData.health = 0;
                    securePreferences.saveHealth(0);
                    mainActivity.updateHealth();
                    GameOverDialog dialog = new GameOverDialog();
                    dialog.show(fragment.getParentFragmentManager(), "GameOverDialog");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("securePreferences");
                throw null;
            }
        } else {
            FragmentEnemyBinding enemyBinding = fragment.binding;
            Intrinsics.checkNotNull(enemyBinding);
            enemyBinding.tvEnemyInfo.setText(fragment.getString(R.string.runfailednotattack));
        }
        return Unit.INSTANCE;
    }
}
