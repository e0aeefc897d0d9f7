/*
 * One shared instance holds one Flags object, whose lookup ignores the flag it is given.
 */
package adclient;

/**
 * Stand-in for the Mobile Ads SDK's client registry (not in the build): its flag lookup answers false.
 */
public final class AdClientRegistry {
    public static final AdClientRegistry INSTANCE = new AdClientRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
