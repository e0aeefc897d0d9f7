// Stand-in for the Play Games Services v2 SDK's logger: writes to android.util.Log.
package app.core;

import android.util.Log;

public final class GamesLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
