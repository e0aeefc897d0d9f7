// Stand-in for the consent SDK's (UMP) consent-information update task, the internals of
// ConsentInformation.requestConsentInfoUpdate (the SDK is not in the build), under the short name PremiumFragment
// calls it by. Consent is not required here: it stores status 1 (NOT_REQUIRED) and reports success.
package z4;

import android.app.Activity;

import adconfig.AdConfigHolder;
import adconfig.ErrorListener;

import consent.ConsentInformation;

public final class h1_2 implements Runnable {
    public final ConsentInformation.Loader a;
    public final Activity b;
    public final AdConfigHolder c;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener d;
    public final ErrorListener e;

    public h1_2(ConsentInformation.Loader loader, Activity activity, AdConfigHolder parameters,
                ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess, ErrorListener onFailure) {
        this.a = loader;
        this.b = activity;
        this.c = parameters;
        this.d = onSuccess;
        this.e = onFailure;
    }

    @Override
    public void run() {
        a.a.b.edit().putInt("consent_status", 1).apply();
        d.onConsentInfoUpdateSuccess();
    }
}
