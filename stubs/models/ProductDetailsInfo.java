/*
 * Holds a product id and its type, both final and set once.
 */
package models;

import enums.ProductType;

/**
 * Stand-in for the in-app billing wrapper's product details (the wrapper over Google Play Billing is a billing
 * service and not in the build): the product id and its type; the stand-in has no prices.
 */
public final class ProductDetailsInfo {
    public final String product;
    public final ProductType productType;

    public ProductDetailsInfo(String product, ProductType productType) {
        this.product = product;
        this.productType = productType;
    }
}
