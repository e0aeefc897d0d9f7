/*
 * Once consent gathering ends, reads the status from the premium fragment's consent manager and
 * starts the fragment's ads only when that status is 1 or 3.
 */
package callbacks;

import app.listeners.ConsentManager;

import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment;

import consent.ConsentInformation;

/**
 * Told by the consent flow of the premium screen that consent gathering is complete (with or without an error):
 * starts the ads when the consent status allows them, under the same check as PremiumFragment.onCreateView.
 */
public final class ConsentGatheringCallback implements ConsentManager.ConsentGatheringCompleteListener {
    public final PremiumFragment fragment;

    public ConsentGatheringCallback(PremiumFragment fragment) {
        this.fragment = fragment;
    }

    public final void onConsentGatheringComplete() {
        ConsentInformation consentInformation = fragment.googleMobileAdsConsentManager.consentInformation;
        int consentStatus = consentInformation.getConsentStatus();
        // Every other status leaves ads off; a gathering error is not examined, only the status
        // that results.
        if (consentStatus == 1 || consentStatus == 3) {
            fragment.initializeAds();
        }
    }
}
