// Stand-in for the Mobile Ads SDK's list of mediation adapters (the SDK is not in the build), under the short name
// PremiumFragment calls it by: there are none.
package com.google.android.gms.internal.ads;

public final class fx {
}
