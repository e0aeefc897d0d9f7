package adconfig;

import androidx.annotation.RecentlyNonNull;

/**
 * Receives a ConsentError, which is annotated as never null.
 */
public interface ErrorListener {
    void onError(@RecentlyNonNull ConsentError adError);
}
