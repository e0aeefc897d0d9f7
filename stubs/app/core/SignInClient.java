// Stand-in for the Play Games Services v2 SDK's sign-in client (PlayGames.getGamesSignInClient(activity)):
// it keeps the authenticator, whose signIn() the leaderboard dialog's sign-in button calls.
package app.core;

public final class SignInClient {
    public final GamesAuthenticator authenticator;

    public SignInClient(GamesAuthenticator authenticator) {
        this.authenticator = authenticator;
    }
}
