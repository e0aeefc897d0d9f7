/*
 * Reacts to the settings sound switch through its owning SettingsDialogFragment. Both branches
 * read the owner's binding and securePreferences, so the owner has to set both before the switch
 * can fire, or UninitializedPropertyAccessException is thrown. Checked maps to a green track, the
 * label "On" and soundOnOff 1; unchecked maps to red, "Off" and 0. The shared AppFlags.defaults
 * value changes before the save is attempted, so it is already updated even if the save step
 * throws.
 */
package ui.dialog;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.valvirex.druglordmafiaempire.R;

import app.data.GameData;
import app.data.AppFlags;
import com.valvirex.druglordmafiaempire.databinding.DialogSettingsBinding;
import app.gamedata.SecurePreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sound switch handler. It recolors and relabels the switch, updates AppFlags.defaults.soundOnOff
 * and persists it.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The settings dialog whose binding and securePreferences are read on every change.
     */
    public final SettingsDialogFragment owner;

    public SwitchCheckedListener(final SettingsDialogFragment dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
        int defaultValue = SettingsDialogFragment.REQUEST_CODE;
        final SettingsDialogFragment owner = this.owner;
        // Throws if the owner handed to the constructor was null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SecurePreferences securePreferences;
        // b is the new checked state. Each branch sets the track color, the label and the flag in
        // the same order; e.g. turning the switch off gives red, "Off" and soundOnOff 0.
        if (b) {
            final DialogSettingsBinding binding = owner.binding;
            if (binding != null) {
                final DialogSettingsBinding binding2 = binding;
                // The color is resolved from the owner's context, so requireContext() throws if
                // the owner is no longer attached.
                ColorStateList tintList = ContextCompat.getColorStateList(owner.requireContext(), R.color.green);
                binding2.switchSound.setTrackTintList(tintList);
                final DialogSettingsBinding binding3 = owner.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.switchSound.setText("On");
                final GameData gameData = AppFlags.defaults;
                // Written to the shared AppFlags.defaults first and then passed to setSoundOnOff,
                // so the saved value is the one just set.
                gameData.soundOnOff = 1;

                securePreferences = owner.securePreferences;

                if (securePreferences != null) {
                    securePreferences.setSoundOnOff(gameData.soundOnOff);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("securePreferences");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            final DialogSettingsBinding binding4 = owner.binding;
            if (binding4 != null) {
                final DialogSettingsBinding binding5 = binding4;
                // Same steps as the checked branch, using the red color resource.
                ColorStateList tintList2 = ContextCompat.getColorStateList(owner.requireContext(), R.color.red);
                binding5.switchSound.setTrackTintList(tintList2);
                final DialogSettingsBinding binding6 = owner.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.switchSound.setText("Off");
                final GameData gameData = AppFlags.defaults;
                // 0 marks sound as off, the counterpart of the 1 set in the checked branch.
                gameData.soundOnOff = 0;

                securePreferences = owner.securePreferences;

                if (securePreferences != null) {
                    // A null securePreferences reaches the throw below only after the flag has
                    // already changed in memory.
                    securePreferences.setSoundOnOff(gameData.soundOnOff);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("securePreferences");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
