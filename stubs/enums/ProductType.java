package enums;

/**
 * Stand-in for the in-app billing wrapper's product type (the wrapper over Google Play Billing is a billing service
 * and not in the build).
 */
public enum ProductType {
    INAPP,
    SUBS,
    COMBINED
}
