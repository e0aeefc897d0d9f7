package consentsdk;

/**
 * Stand-in for the consent SDK's (UMP) debug-mode check; the SDK is not in the build. Debug mode is off.
 */
public final class DebugSettings {
    private DebugSettings() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
