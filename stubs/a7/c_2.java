// Stand-in for the Mobile Ads SDK's load callback of a full-screen ad (the SDK is not in the build), under the short
// name PremiumFragment calls it by: l = loaded, j = failed to load.
package a7;

public abstract class c_2 {
    public void l(v3.b_2 ad) {
    }

    public void j(d3.k_2 error) {
    }
}
