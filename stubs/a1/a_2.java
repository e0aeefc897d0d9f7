// Stand-in for the Mobile Ads SDK's FullScreenContentCallback (the SDK is not in the build), under the short name
// PremiumFragment calls it by: i = dismissed, k = failed to show, m = shown.
package a1;

public abstract class a_2 {
    public void i() {
    }

    public void k(d3.b_2 error) {
    }

    public void m() {
    }
}
