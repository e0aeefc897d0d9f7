/*
 * Handles the settings screen's music switch. Turning it on colors the track green, labels it On,
 * sets the shared musicOnOff to 1 and replaces BackgroundMusic's player with a new looping one
 * that starts at once. Turning it off colors the track red, labels it Off, sets 0, and stops and
 * releases the player. Either way the new value is saved through the owner's securePreferences,
 * which, like its binding, must already be set or the call throws.
 */
package ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.widget.CompoundButton;

import com.valvirex.druglordmafiaempire.databinding.DialogSettingsBinding;
import com.valvirex.druglordmafiaempire.R;
import app.core.BackgroundMusic;
import app.data.AppFlags;
import app.data.GameData;
import app.gamedata.SecurePreferences;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class MusicToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Dialog whose binding and securePreferences this listener reads.
     */
    public final SettingsDialogFragment owner;

    public MusicToggleListener(SettingsDialogFragment settingsDialogFragment) {
        super();
        this.owner = settingsDialogFragment;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultIndex = SettingsDialogFragment.REQUEST_CODE;
        SettingsDialogFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SecurePreferences securePreferences;

        GameData defaults;
        if (isChecked) {
            // Each read of the owner's binding is checked and throws an uninitialized-property
            // error if the view was not built.
            DialogSettingsBinding binding = owner.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The track tint is looked up through the owner's context, so the owner must be
            // attached.
            ColorStateList trackColors = ContextCompat.getColorStateList(owner.requireContext(), R.color.green);
            binding.switchMusic.setTrackTintList(trackColors);
            binding = owner.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.switchMusic.setText("On");
            defaults = AppFlags.defaults;
            defaults.musicOnOff = 1;
            Context context = owner.requireContext();

            // Restart the background track from a fresh looping player
            MediaPlayer currentPlayer = BackgroundMusic.mediaPlayer;
            // The old player is stopped and released before the field is cleared, so no released
            // player stays reachable and switching on twice does not leave two tracks playing.
            if (currentPlayer != null) {
                currentPlayer.stop();
            }

            currentPlayer = BackgroundMusic.mediaPlayer;
            if (currentPlayer != null) {
                currentPlayer.release();
            }

            BackgroundMusic.mediaPlayer = null;
            // MediaPlayer.create returns null when it cannot create the player; then nothing
            // plays, but musicOnOff is still saved as 1.
            MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.musicconverted);
            BackgroundMusic.mediaPlayer = mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
            }

            currentPlayer = BackgroundMusic.mediaPlayer;
            if (currentPlayer != null) {
                currentPlayer.start();
            }

            securePreferences = owner.securePreferences;
            if (securePreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("securePreferences");
                throw null;
            }
        } else {
            DialogSettingsBinding binding = owner.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ColorStateList trackColors = ContextCompat.getColorStateList(owner.requireContext(), R.color.red);
            binding.switchMusic.setTrackTintList(trackColors);
            binding = owner.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.switchMusic.setText("Off");
            defaults = AppFlags.defaults;
            defaults.musicOnOff = 0;
            // Same stop, release and clear as the on branch, without creating a new player.
            MediaPlayer currentPlayer = BackgroundMusic.mediaPlayer;
            if (currentPlayer != null) {
                currentPlayer.stop();
            }

            currentPlayer = BackgroundMusic.mediaPlayer;
            if (currentPlayer != null) {
                currentPlayer.release();
            }

            BackgroundMusic.mediaPlayer = null;
            securePreferences = owner.securePreferences;
            if (securePreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("securePreferences");
                throw null;
            }
        }

        // Saves the value just written into AppFlags.defaults, keeping the shared flag and the
        // stored setting equal.
        securePreferences.setMusicOnOff(defaults.musicOnOff);
    }
}
