/*
 * Reply path for an app set request. The handler casts itself to AppSetCallbackWrapper, so only
 * instances of that subclass can complete a task.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.appset.AppSetIdInfo;
import appsetapi.AppSetInfoParcelable;

/**
 * Binder-side callback. Transaction 1 reads a status and optional app set info, then completes the
 * wrapper's task with a result or an ApiException.
 */
public class AppSetIdCallbackStub extends Binder implements IInterface {
    public AppSetIdCallbackStub() {
        // Registering under the callback descriptor lets queryLocalInterface return this object
        // for in-process calls and gives getInterfaceDescriptor the string used in the token
        // check.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        // Codes above the user range are system transactions handled by Binder
        if (code > 16777215) {
            // If Binder does not handle a system code, control falls through, and since the code
            // is not 1, false is returned.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the parcel's interface token is not
            // the callback descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        AppSetIdCallback appSetIdCallback = (AppSetIdCallback) this;
        int failure = 0;
        if (code == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            // Each parcelable is preceded by an int flag; zero means it was written as null and
            // nothing more is read for it.
            int statusPresent = data.readInt();
            AppSetIdInfo appSetInfo = null;
            Status status = statusPresent == 0 ? null : statusCreator.createFromParcel(data);
            Parcelable.Creator<AppSetInfoParcelable> infoCreator = AppSetInfoParcelable.CREATOR;
            AppSetInfoParcelable infoParcelable = data.readInt() == 0 ? null : infoCreator.createFromParcel(data);
            AppSetCallbackWrapper appSetCallbackWrapper = (AppSetCallbackWrapper) appSetIdCallback;
            if (infoParcelable != null) {
                appSetInfo = new AppSetIdInfo(infoParcelable.id, infoParcelable.scope);
            }
            // Status codes of zero or below count as success, so SUCCESS (0) sets the result,
            // which is null when no info was sent; a code of 8 fails the task with an ApiException
            // holding that status.
            int success = status.getStatusCode() <= 0 ? 1 : failure;
            TaskCompletionSource taskSource = appSetCallbackWrapper.callback;
            if (success != 0) {
                taskSource.setResult(appSetInfo);
            } else {
                taskSource.setException(new ApiException(status));
            }
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
