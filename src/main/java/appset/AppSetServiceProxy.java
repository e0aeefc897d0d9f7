/*
 * Holds the service binder that AppSetClient wraps and returns it from asBinder; the descriptor
 * matches the one the client looks up.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor = "com.google.android.gms.appset.internal.IAppSetService";

    public AppSetServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
