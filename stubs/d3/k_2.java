// Stand-in for the Mobile Ads SDK's LoadAdError (the SDK is not in the build), under the short name PremiumFragment
// calls it by. The stand-in ads report no errors.
package d3;

public class k_2 extends b_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
