// Stand-in for the Mobile Ads SDK's settings manager, the internals of MobileAds.initialize (the SDK is not in the
// build), under the short names PremiumFragment calls it by. Initialising binds nothing: it marks the SDK started and
// tells the waiting listeners at once.
package k3;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class v2_2 {
    private static final v2_2 instance = new v2_2();

    /** Lock over b, c and d. */
    public final Object a = new Object();
    /** Listeners waiting for the start. */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Starting. */
    public boolean c;
    /** Started. */
    public boolean d;
    /** Lock over the start itself. */
    public final Object e = new Object();
    /** The SDK's remote side. */
    public final Remote f = new Remote();

    public static v2_2 c() {
        return instance;
    }

    /** Binds the SDK's service: none here. */
    public void a(Context context) {
    }

    /** The status of a finished start. */
    public InitializationStatus b() {
        return new InitializationStatus();
    }

    /** Finishes the start and tells the waiting listeners. */
    public void e(Context context) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(b());
        }
    }

    /** The SDK's remote side: takes the listener and the adapter list, and does nothing with them. */
    public static final class Remote {
        public void r4(Object listener) {
        }

        public void B1(Object adapters) {
        }
    }
}
