// Stand-in for the Mobile Ads SDK's start listener handed to its remote side (the SDK is not in the build), under the
// short name PremiumFragment calls it by.
package k3;

public final class u2_2 {
    public final v2_2 a;

    public u2_2(v2_2 settingManager) {
        this.a = settingManager;
    }
}
