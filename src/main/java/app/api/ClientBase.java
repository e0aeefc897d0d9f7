package app.api;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Holds the legacy callback interfaces. Each can be passed wherever ConnectionCallbacks or OnConnectionFailedListener is expected.
 */
@Deprecated
public abstract class ClientBase {

    static {
        // The created set is not kept.
        Collections.newSetFromMap(new WeakHashMap<ClientBase, Boolean>());
    }

    @Deprecated
    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {

    }

    @Deprecated
    public interface ConnectionFailedListener extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {

    }
}
