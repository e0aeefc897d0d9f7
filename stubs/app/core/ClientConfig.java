// Stand-in for the Play Games Services v2 SDK's client configuration (an API version and the
// package name).
package app.core;

public final class ClientConfig {
    public final int version;
    public final String packageName;

    public ClientConfig(int version, String packageName) {
        this.version = version;
        this.packageName = packageName;
    }
}
