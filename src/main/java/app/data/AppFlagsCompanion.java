/*
 * An empty holder type; its constructor ignores its argument and keeps no state.
 */
package app.data;

/**
 * The companion object of AppFlags. It holds nothing; AppFlags keeps its members as statics.
 */
public final class AppFlagsCompanion {
    public AppFlagsCompanion(Object unused) {
    }
}
