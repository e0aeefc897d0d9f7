// Stand-in for the Mobile Ads SDK's AdRequest and its Builder (the SDK is not in the build), under the short names
// PremiumFragment calls them by.
package d3;

public final class f_2 {
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
