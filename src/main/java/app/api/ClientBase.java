package app.api;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Holds the legacy callback interfaces. Each can be passed wherever d4.d_2 or d4.j_2 is expected.
 */
@Deprecated
public abstract class ClientBase {

    static {
        // The created set is not kept.
        Collections.newSetFromMap(new WeakHashMap<ClientBase, Boolean>());
    }

    @Deprecated
    public interface ConnectionCallbacks extends d4.d_2 {

    }

    @Deprecated
    public interface ConnectionFailedListener extends d4.j_2 {

    }
}
