/*
 * Starts an ad load for an ad unit from the main thread. It either hands the work to a background
 * executor task or sends a request parcel to a remote service along with a wrapping callback.
 * Subclasses stand for loaded ads, which expose response details and can be shown in an activity.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.c40;
import com.google.android.gms.internal.ads.d40;
import com.google.android.gms.internal.ads.i60;
import com.google.android.gms.internal.ads.m30;
import com.google.android.gms.internal.ads.my0;
import com.google.android.gms.internal.ads.nn;

import adclient.AdClientRegistry;
import adclient.AdRequestData;
import adclient.RequestParcelFactory;
import admodel.ResponseDetails;
import adtasks.LoadAdTask;

public abstract class AdLoader {
    public static void loadAd(Context context, String adUnitId, AdRequest adRequest, my0 callback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        // Throws unless called on the main thread; it runs after the null checks, so null
        // arguments surface as NullPointerException first.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        nn.a(context);
        // When both flags are on, loading moves to a background executor
        if (((Boolean) bp.k.d()).booleanValue() && ((Boolean) AdClientRegistry.INSTANCE.flags.a(nn.K9)).booleanValue()) {
            a60.b.execute(new LoadAdTask(context, adUnitId, adRequest, callback));
            return;
        }
        d40 loader = new d40(context, adUnitId);
        AdRequestData requestData = adRequest.requestData;
        try {
            m30 service = loader.a;
            // With no service handle the request is dropped and the callback is never passed to a
            // service.
            if (service != null) {
                service.N0(RequestParcelFactory.create(loader.b, requestData), new c40(callback, loader));
            }
        } catch (RemoteException e) {
            i60.i("#007 Could not call remote method.", e);
        }
    }

    public abstract ResponseDetails getResponseInfo();

    public abstract void showAd(Activity activity);
}
