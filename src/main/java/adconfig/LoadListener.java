/*
 * Callback that receives the non-null LoadedForm once a form has loaded.
 */
package adconfig;

import androidx.annotation.NonNull;

import consentsdk.LoadedForm;

public interface LoadListener {
    void onLoaded(@NonNull LoadedForm form);
}
