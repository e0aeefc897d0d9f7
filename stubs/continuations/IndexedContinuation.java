package continuations;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import appset.AppSetIdProvider;
import com.google.android.gms.appset.AppSetIdInfo;

/**
 * Stand-in for the AppSet SDK's continuation on the Play services answer (play-services-appset
 * internal; the index names which one): when Play services could not be reached (API_NOT_CONNECTED), the
 * app set ID comes from the process's shared provider; any other result is passed on.
 */
public final class IndexedContinuation implements Continuation<AppSetIdInfo, Task<AppSetIdInfo>> {
    public final int index;
    public final AppSetIdProvider provider;

    public IndexedContinuation(int index, AppSetIdProvider provider) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public Task<AppSetIdInfo> then(Task<AppSetIdInfo> task) {
        Exception e = task.isSuccessful() || task.isCanceled() ? null : task.getException();
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == CommonStatusCodes.API_NOT_CONNECTED) {
            return provider.sharedProvider.getAppSetIdInfo();
        }
        return task;
    }
}
