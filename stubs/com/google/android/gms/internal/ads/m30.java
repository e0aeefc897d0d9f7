// Stand-in for the Mobile Ads SDK's remote ad service (not in the build), under the short name the
// files call it by: N0 sends an ad request, whose answer comes back through the callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adclient.AdRequestData;

public interface m30 {
    void N0(AdRequestData request, c40 callback) throws RemoteException;
}
