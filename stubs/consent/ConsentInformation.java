package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent SDK's (UMP) ConsentInformation (the SDK is not in the build), with the members
 * PremiumFragment reads under their short names: a.b = the store of "consent_status", b = the update loader whose
 * executor c runs the update (z4.h1_2) on the main looper, c = the lock over d, d = an update was requested. Consent
 * is not required here: an update stores status 1 (NOT_REQUIRED).
 */
public final class ConsentInformation {
    /**
     * Lacks requestConsentInfoUpdate, canRequestAds and reset, which UMP's ConsentInformation
     * interface declares.
     */
    public final Store a;
    public final Loader b;
    public final Object c = new Object();
    public boolean d;

    /** Told when a consent information update succeeds. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public ConsentInformation(Context context) {
        this.a = new Store(context.getSharedPreferences("consent_information", Context.MODE_PRIVATE));
        this.b = new Loader(this.a);
    }

    /** 0 unless an update was requested; then the stored status. */
    public int getConsentStatus() {
        synchronized (c) {
            if (!d) return 0;
        }
        return a.b.getInt("consent_status", 0);
    }

    public static final class Store {
        public final SharedPreferences b;

        public Store(SharedPreferences preferences) {
            this.b = preferences;
        }
    }

    public static final class Loader {
        public final Store a;
        public final Executor c;

        public Loader(Store store) {
            this.a = store;
            Handler handler = new Handler(Looper.getMainLooper());
            this.c = handler::post;
        }
    }
}
