/*
 * Gathers the settings dialog's views: a close image and two SwitchMaterial toggles for music and
 * sound. The binding only holds them; switch state is not read, saved or restored here.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_settings} (built by {@code ui.dialog.SettingsDialogFragment}). */
public final class DialogSettingsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnClose;
    @NonNull public final SwitchMaterial switchMusic;
    @NonNull public final SwitchMaterial switchSound;

    /**
     * switchMusic precedes switchSound. Both are SwitchMaterial, so swapping them compiles but
     * ties each toggle to the wrong setting.
     */
    public DialogSettingsBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnClose, @NonNull SwitchMaterial switchMusic, @NonNull SwitchMaterial switchSound) {
        this.root = root;
        this.btnClose = btnClose;
        this.switchMusic = switchMusic;
        this.switchSound = switchSound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
