package adclient;

/**
 * Stand-in for the Mobile Ads SDK's ad request data (not in the build).
 */
public final class AdRequestData {
}
