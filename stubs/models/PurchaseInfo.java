/*
 * Holds a product id, its type and a purchased flag as final fields.
 */
package models;

import enums.ProductType;

/**
 * Stand-in for the in-app billing wrapper's purchase (the wrapper over Google Play Billing is a billing service and
 * not in the build): the product id and whether it is in the purchased state.
 */
public final class PurchaseInfo {
    public final String product;
    public final ProductType productType;
    public final boolean isPurchased;

    public PurchaseInfo(String product, ProductType productType, boolean isPurchased) {
        this.product = product;
        this.productType = productType;
        this.isPurchased = isPurchased;
    }
}
