package app.data;

public final class AppFlags {
    /**
     * Starts as true. Being public, static and not final, any code can change it at run time.
     */
    public static boolean enabled = true;

    /** The one game state every screen reads and writes. */
    public static GameData defaults = new GameData(null);

    public static final AppFlagsCompanion companion = new AppFlagsCompanion(null);
}
