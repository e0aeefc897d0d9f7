package app.gamedata;

import databinding.MissionBinding;

/**
 * Holds a MissionBinding but exposes it only as a2.a_2.
 */
public final class ScreenHolder {

    /** The screen binding held by this holder. */
    public final a2.a_2 screen;
    public ScreenHolder(final MissionBinding screen) {
        this.screen = screen;
    }
}
