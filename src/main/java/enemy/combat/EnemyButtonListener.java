/*
 * Handles the run button in an enemy encounter, where a one-in-five roll decides whether the
 * player escapes. On success the fight buttons are hidden and the escape text is shown. Otherwise
 * a freshly rolled enemy count becomes the fragment's bribeCost, and a damage observation starts
 * whose callback applies the failed-run attack.
 */
package enemy.combat;

import android.view.View;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import com.valvirex.druglordmafiaempire.databinding.FragmentEnemyBinding;

import app.data.AppFlags;

import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;

public final class EnemyButtonListener implements View.OnClickListener{
    public final EnemyFragment fragment;
    public final MainActivity activity;

    public EnemyButtonListener(EnemyFragment fragment, MainActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        EnemyFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "$mainActivity");
        // nextInt(5) yields 0 to 4, so only a result of 1, one chance in five, counts as an
        // escape.
        if (Random.Default.nextInt(5) == 1) {
            fragment.hideFightButtons();
            FragmentEnemyBinding enemyBinding = fragment.binding;
            Intrinsics.checkNotNull(enemyBinding);
            enemyBinding.tvEnemyInfo.setText(fragment.getString(R.string.runpassed));
            // A successful run clears the enemy health, so nothing from this encounter
            // carries over.
            AppFlags.defaults.enemyHealth = 0;
        } else {
            int newEnemyCount = fragment.enemyStats.rollEnemyCount(AppFlags.defaults.enemyType);
            // bribeCost is set before observeDamage because RunFailedAttackFunction subtracts the
            // armor block from this value when it runs.
            fragment.bribeCost = newEnemyCount;
            fragment.observeDamage(new RunFailedAttackFunction(fragment, mainActivity));
        }
    }
}
