/*
 * Makes the text that DispatchedContinuation.toString shows for its delegate.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public final class DebugStrings {
    private DebugStrings() {
    }

    /** The continuation's own text and its identity hash, as "text@hex". */
    public static String toDebugString(Continuation<?> continuation) {
        // The hex is lowercase and unpadded: an identity hash of 255 ends the text with "@ff".
        return continuation + "@" + Integer.toHexString(System.identityHashCode(continuation));
    }
}
