/*
 * Listener with one no-argument method signalling a ready result.
 */
package app.api;

public interface ResultListener<R extends Result> {
    void onResultReady();
}
