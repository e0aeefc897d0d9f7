package app.gamedata;

import databinding.MissionBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a MissionBinding but exposes it only as ViewBinding.
 */
public final class ScreenHolder {

    /** The screen binding held by this holder. */
    public final ViewBinding screen;
    public ScreenHolder(final MissionBinding screen) {
        this.screen = screen;
    }
}
