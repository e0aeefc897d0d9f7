/*
 * Reacts to each hospital slider move. It writes the heal amount and cost into the fragment,
 * measured from the current health in AppFlags.defaults. Then it shows one of three view states
 * for a value below, equal to or above that health. A final check replaces that state when the
 * cost exceeds the player's money.
 */
package app.hospital;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.valvirex.druglordmafiaempire.ui.hospital.HospitalFragment;

import app.data.AppFlags;
import app.data.GameData;

import kotlin.jvm.internal.Intrinsics;

public final class HospitalSliderListener implements Slider.OnChangeListener {
    public final HospitalFragment hospitalFragment;
    /**
     * Cost of one full 0 to 100 span of health; a gain of n points costs n percent of this.
     */
    public final double healCostRate;

    public HospitalSliderListener(HospitalFragment hospitalFragment, double healCostRate){
        this.hospitalFragment = hospitalFragment;
        this.healCostRate = healCostRate;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // These Kotlin checks throw if the fragment or slider is null.
        Intrinsics.checkNotNullParameter(hospitalFragment, "this$0");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        GameData defaults = AppFlags.defaults;
        // With health 40 and the slider at 70, the heal amount is 30; below current health it goes
        // negative.
        hospitalFragment.healAmount = (int) value - defaults.health;
        // The cost equals (value - health) * rate / 100, truncated toward zero. For example, rate
        // 1000, health 40 and value 70 give 700 - 400 = 300, while a value below health gives a
        // negative cost.
        hospitalFragment.healCost = (int) (((value / 100) * healCostRate) - (healCostRate / 100) * (double)defaults.health);
        if((int) value < defaults.health){
            // Each binding access is checked because the binding may be null after the fragment's
            // view is gone; a null binding throws here.
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.tvHealCost.setText("Hey man, we're into healing here, not killing.");
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.btnHeal.setVisibility((View.INVISIBLE));
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.tvHealUpTo.setVisibility((View.INVISIBLE));

        } else if((int) value == defaults.health){
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.tvHealCost.setText("Cost: $" + hospitalFragment.healCost);
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.btnHeal.setVisibility((View.INVISIBLE));
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.tvHealUpTo.setVisibility((View.INVISIBLE));
        }else {
            Intrinsics.checkNotNull(hospitalFragment.binding);
            // Only this branch makes the cost text visible; the other branches change its text but
            // leave its visibility as it was.
            hospitalFragment.binding.tvHealCost.setVisibility((View.VISIBLE));
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.btnHeal.setVisibility((View.VISIBLE));
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.tvHealUpTo.setVisibility((View.VISIBLE));
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.tvHealCost.setText("Cost: $" + hospitalFragment.healCost);
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.tvHealUpTo.setText("You will heal up to: " + (int)value);
        }
        // Runs after the three-way branch, so it overwrites that branch's text and hides the
        // button even when a heal was offered.
        if(hospitalFragment.healCost > defaults.money){
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.tvHealCost.setText("You don't have enough money to heal!");
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.btnHeal.setVisibility((View.INVISIBLE));
            Intrinsics.checkNotNull(hospitalFragment.binding);
            hospitalFragment.binding.tvHealUpTo.setVisibility((View.INVISIBLE));
        }
    }
}
