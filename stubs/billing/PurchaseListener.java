package billing;

import enums.ProductType;

import java.util.List;

import models.BillingResponse;
import models.ProductDetailsInfo;
import models.PurchaseInfo;

/**
 * Stand-in for the in-app billing wrapper's event listener (the wrapper over Google Play Billing is a billing service
 * and not in the build), with the method names the game's listeners implement.
 */
public interface PurchaseListener {
    /** An error (the wrapper's onBillingError). */
    void onBillingSetupFinished(BillingConnector billingConnector, BillingResponse billingResult);

    /** Products just bought through purchase(). */
    void onPurchasesLoaded(List<PurchaseInfo> purchases);

    /** The details of the products the connector was given. */
    void onProductDetailsLoaded(List<ProductDetailsInfo> productDetails);

    /** A bought non-consumable was acknowledged. */
    void onPurchasePending(PurchaseInfo purchase);

    /** A bought consumable was consumed. */
    void onPurchaseCompleted(PurchaseInfo purchase);

    /** The products the store holds as owned, at connect(). */
    void onPurchasesRestored(ProductType productType, List<? extends PurchaseInfo> purchases);
}
