/*
 * Callback fired when configuration loading ends; the error has no non-null annotation.
 */
package adconfig;

public interface ConfigLoadListener {
    void onConfigLoaded(ConsentError error);
}
