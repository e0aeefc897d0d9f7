// Stand-in for the Mobile Ads SDK's rewarded-ad load callback (not in the build), under the short
// name the files call it by.
package com.google.android.gms.internal.ads;

public abstract class my0 {
}
