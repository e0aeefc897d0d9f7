/*
 * Shows the settings dialog with sound and music switches. It first checks that every required
 * view exists and builds the binding. It then stops outside taps from closing the dialog and sets
 * each switch's checked state, label and track color from the current game flags. Only after that
 * does it attach the two change listeners and the close-button listener, each of which receives
 * this fragment. securePreferences is created here, so it is null until onCreateView has run.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valvirex.druglordmafiaempire.R;

import app.data.AppFlags;
import app.data.GameData;
import app.gamedata.SecurePreferences;
import com.valvirex.druglordmafiaempire.databinding.DialogSettingsBinding;

public final class SettingsDialogFragment extends DialogFragment {
    public static final int REQUEST_CODE = 0;
    public DialogSettingsBinding binding;
    public SecurePreferences securePreferences;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState) {
        View bindingRoot = inflater.inflate(R.layout.dialog_settings, container, false);

        // id always holds the view being looked up next, so a failed lookup can be named in the
        // exception at the end.
        int id = R.id.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(bindingRoot, R.id.btnClose);
        if (btnClose != null) {
            id = R.id.guideline8;
            // guideline8, imageSettings, tvMusic and tvSound are only checked for presence. They
            // are not passed into DialogSettingsBinding.
            if (((Guideline) ViewBindings.findChildViewById(bindingRoot, R.id.guideline8)) != null) {
                id = R.id.imageSettings;
                if (((ImageView) ViewBindings.findChildViewById(bindingRoot, R.id.imageSettings)) != null) {
                    id = R.id.switchMusic;
                    SwitchMaterial switchMusic = (SwitchMaterial) ViewBindings.findChildViewById(bindingRoot, R.id.switchMusic);
                    if (switchMusic != null) {
                        id = R.id.switchSound;
                        SwitchMaterial switchSound = (SwitchMaterial) ViewBindings.findChildViewById(bindingRoot, R.id.switchSound);
                        if (switchSound != null) {
                            id = R.id.tvMusic;
                            if (((TextView) ViewBindings.findChildViewById(bindingRoot, R.id.tvMusic)) != null) {
                                id = R.id.tvSound;
                                if (((TextView) ViewBindings.findChildViewById(bindingRoot, R.id.tvSound)) != null) {
                                    // The binding keeps only the root, the close button and the
                                    // two switches.
                                    this.binding = new DialogSettingsBinding((ConstraintLayout) bindingRoot, btnClose, switchMusic, switchSound);
                                    // getDialog() can return null. When it does, the window background and
                                    // outside-touch settings are skipped and the view is still
                                    // returned.
                                    Dialog dialog = this.getDialog();
                                    if (dialog != null) {
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            window.setBackgroundDrawableResource(android.R.color.transparent);
                                        }
                                    }

                                    // Only outside taps are blocked. setCancelable is not called
                                    // here, so the dialog keeps DialogFragment's cancelable
                                    // setting as it was.
                                    dialog = this.getDialog();
                                    if (dialog != null) {
                                        dialog.setCanceledOnTouchOutside(false);
                                    }

                                    // requireContext throws if the fragment is not attached.
                                    // onCreateView runs while it is attached.
                                    this.securePreferences = new SecurePreferences(this.requireContext());
                                    // The shared flags are read once. A value of 1 shows as on,
                                    // and any other value, for example 0, shows as off.
                                    GameData gameData = AppFlags.defaults;
                                    ColorStateList colorStateList;
                                    // A checked switch gets a green track and the label "On"; an
                                    // unchecked one gets red and "Off", so color and label always
                                    // match the starting state.
                                    if (gameData.soundOnOff == 1) {
                                        this.binding.switchSound.setChecked(true);
                                        colorStateList = ContextCompat.getColorStateList(this.requireContext(), R.color.green);
                                        this.binding.switchSound.setTrackTintList(colorStateList);
                                        this.binding.switchSound.setText("On");
                                    } else {
                                        this.binding.switchSound.setChecked(false);
                                        colorStateList = ContextCompat.getColorStateList(this.requireContext(), R.color.red);
                                        this.binding.switchSound.setTrackTintList(colorStateList);
                                        this.binding.switchSound.setText("Off");
                                    }

                                    // Music follows the same rule as sound, using its own flag.
                                    if (gameData.musicOnOff == 1) {
                                        this.binding.switchMusic.setChecked(true);
                                        colorStateList = ContextCompat.getColorStateList(this.requireContext(), R.color.green);
                                        this.binding.switchMusic.setTrackTintList(colorStateList);
                                        this.binding.switchMusic.setText("On");
                                    } else {
                                        this.binding.switchMusic.setChecked(false);
                                        colorStateList = ContextCompat.getColorStateList(this.requireContext(), R.color.red);
                                        this.binding.switchMusic.setTrackTintList(colorStateList);
                                        this.binding.switchMusic.setText("Off");
                                    }

                                    // Listeners are attached only after the starting setChecked
                                    // calls, so setting the initial state does not trigger them.
                                    SwitchCheckedListener listener1 = new SwitchCheckedListener(this);
                                    this.binding.switchSound.setOnCheckedChangeListener(listener1);
                                    MusicToggleListener listener2 = new MusicToggleListener(this);
                                    this.binding.switchMusic.setOnCheckedChangeListener(listener2);
                                    // The value 2 and this fragment go to the listener, which
                                    // handles closing.
                                    ActionClickListener clickListener = new ActionClickListener(2, this);
                                    this.binding.btnClose.setOnClickListener(clickListener);
                                    ConstraintLayout root = this.binding.root;
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // id is the view whose lookup returned null; its resource name is used in the message.
        String resName = bindingRoot.getResources().getResourceName(id);
        String message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(resName));
    }
}
