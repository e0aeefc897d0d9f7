/*
 * It only keeps its constructor arguments in public fields; run() is empty, so the callback is
 * never called.
 */
package adtasks;

import android.content.Context;

import com.google.android.gms.internal.ads.my0;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Mobile Ads SDK's background rewarded-ad load (not in the build). No ad service
 * runs here, so nothing is loaded.
 */
public final class LoadAdTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final my0 callback;

    public LoadAdTask(Context context, String adUnitId, AdRequest adRequest, my0 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
