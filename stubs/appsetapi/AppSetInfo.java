package appsetapi;

/**
 * Stand-in for the AppSet SDK's AppSetIdInfo (play-services-appset): an app set ID and its scope.
 */
public class AppSetInfo {
    public final String id;
    public final int scope;

    public AppSetInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
