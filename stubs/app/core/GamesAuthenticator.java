// Stand-in for the Play Games Services v2 SDK's authenticator type (sign-in is a Google service that
// isn't rebuilt here): fetchTask() = GamesSignInClient.isAuthenticated(), signIn() = GamesSignInClient.signIn().
package app.core;

import com.google.android.gms.tasks.Task;

public interface GamesAuthenticator {
    /**
     * Answers Boolean, where GamesSignInClient's isAuthenticated() and signIn() answer
     * AuthenticationResult.
     */
    Task<Boolean> fetchTask();

    Task<Boolean> signIn();
}
