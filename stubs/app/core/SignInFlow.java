// Stand-in for the Play Games Services v2 SDK's sign-in flow (sign-in is a Google service that isn't
// rebuilt here): it keeps the context and configuration it was built with and signs nobody in.
package app.core;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SignInFlow {
    public final Context context;
    public final ClientConfig clientConfig;

    public SignInFlow(Context context, ClientConfig clientConfig) {
        this.context = context;
        this.clientConfig = clientConfig;
    }

    public Task<Boolean> signIn(SignInStepResult stepResult, boolean dispatching) {
        return Tasks.forResult(false);
    }
}
