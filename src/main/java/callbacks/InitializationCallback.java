/*
 * Receives the Mobile Ads start-up result and ignores it, so no adapter status is checked and
 * nothing is triggered from here.
 */
package callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The premium screen's listener for the start of the Mobile Ads SDK: the screen loads its ad right after asking for
 * the start, so nothing waits for it here.
 */
public final class InitializationCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
