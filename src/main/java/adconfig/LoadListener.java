package adconfig;

import androidx.annotation.RecentlyNonNull;

import consentsdk.LoadedForm;

/**
 * Receives the LoadedForm, which is annotated as never null.
 */
public interface LoadListener {
    void onLoaded(@RecentlyNonNull LoadedForm ad);
}
