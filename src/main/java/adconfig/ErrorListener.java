/*
 * Callback that receives a non-null ConsentError when an operation fails.
 */
package adconfig;

import androidx.annotation.NonNull;

public interface ErrorListener {
    void onError(@NonNull ConsentError error);
}
