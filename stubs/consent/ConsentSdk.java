package consent;

import android.app.Activity;
import android.content.Context;

import adconfig.ConfigLoadListener;

/**
 * Stand-in for the consent SDK's (UMP) entry point, UserMessagingPlatform (the SDK is not in the build). Consent is
 * not required here, so no form is ever shown: the form step reports at once that it is done, with no error.
 */
public final class ConsentSdk {
    private final ConsentInformation consentInformation;

    private ConsentSdk(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public static ConsentSdk from(Context context) {
        return new ConsentSdk(new ConsentInformation(context.getApplicationContext()));
    }

    public ConsentInformation getConsentInformation() {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConfigLoadListener onDismissed) {
        onDismissed.onConfigLoaded(null);
    }
}
