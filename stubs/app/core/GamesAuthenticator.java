// Stand-in for the Play Games Services v2 SDK's authenticator type (sign-in is a Google service that
// isn't rebuilt here).
package app.core;

public interface GamesAuthenticator {
}
