// Stand-in for the Mobile Ads SDK's flag store (the SDK is not in the build), under the short name PremiumFragment
// calls it by: every flag reads false.
package k3;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
