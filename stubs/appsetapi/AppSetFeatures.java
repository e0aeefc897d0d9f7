package appsetapi;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for the AppSet SDK's feature list (play-services-appset internal).
 */
public final class AppSetFeatures {
    public static final Feature APP_SET_ID_FEATURE = new Feature("app_set_id", 1L);
    public static final Feature[] ALL_FEATURES = {APP_SET_ID_FEATURE};

    private AppSetFeatures() {
    }
}
