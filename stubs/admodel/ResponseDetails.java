package admodel;

/**
 * Stand-in for the Mobile Ads SDK's ad response info (not in the build).
 */
public final class ResponseDetails {
}
