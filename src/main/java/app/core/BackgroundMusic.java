/*
 * Holds one MediaPlayer in a static field, null until assigned; the private constructor keeps the
 * class from being instantiated.
 */
package app.core;

import android.media.MediaPlayer;

/**
 * The background music player shared by MainActivity and the settings dialog. It outlives any one
 * activity; whoever replaces it stops and releases the old one first.
 */
public final class BackgroundMusic {
    public static MediaPlayer mediaPlayer;

    private BackgroundMusic() {
    }
}
