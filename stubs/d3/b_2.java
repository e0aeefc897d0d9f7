// Stand-in for the Mobile Ads SDK's AdError (the SDK is not in the build), under the short name PremiumFragment calls
// it by. The stand-in ads report no errors.
package d3;

public class b_2 {
    public final int a;
    public final String b;

    public b_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
