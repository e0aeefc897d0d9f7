package app.data;

public final class AppFlags {
    /**
     * Starts as true. Being public, static and not final, any code can change it at run time.
     */
    public static boolean enabled = true;

    public static final AppFlagsCompanion companion = new AppFlagsCompanion(null);
}
