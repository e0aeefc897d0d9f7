package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;

import enums.ErrorType;
import enums.ProductType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import models.BillingResponse;
import models.ProductDetailsInfo;
import models.PurchaseInfo;

/**
 * Stand-in for the in-app billing wrapper over Google Play Billing (BillingConnector; a billing service, not in the
 * build). It answers unpaid: purchase() of any product reports BILLING_UNAVAILABLE and nothing is bought, and
 * connect() reports no owned product. Only a test's own call, markPurchased(productId), makes the store hold a product
 * as bought: purchase() of it then reports it bought (a consumable is consumed at once and leaves the store again), and
 * connect() reports a marked non-consumable as owned. The licence key is kept and not used: no purchase signature is
 * checked here, and no key is made. Results reach the listener on the main looper, as the wrapper's do.
 */
public class BillingConnector {
    private static final String TAG = "BillingConnector";
    private static final Set<String> markedPurchases = new LinkedHashSet<>();

    public final Context context;
    public final String licenseKey;
    public List<String> consumableIds = Collections.emptyList();
    public List<String> nonConsumableIds = Collections.emptyList();
    public boolean shouldAutoAcknowledge;
    public boolean shouldAutoConsume;
    public boolean shouldEnableLogging;
    public PurchaseListener billingEventListener;
    public BillingClient billingClient;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Tests only: the store holds productId as bought from now on (a consumable until it is bought once). */
    public static synchronized void markPurchased(String productId) {
        markedPurchases.add(productId);
    }

    /** Tests only: the store holds nothing as bought. */
    public static synchronized void clearPurchases() {
        markedPurchases.clear();
    }

    private static synchronized boolean isMarked(String productId) {
        return markedPurchases.contains(productId);
    }

    public BillingConnector(Context context, String licenseKey) {
        this.context = context;
        this.licenseKey = licenseKey;
    }

    public BillingConnector setConsumableIds(List<String> consumableIds) {
        this.consumableIds = consumableIds;
        return this;
    }

    public BillingConnector setNonConsumableIds(List<String> nonConsumableIds) {
        this.nonConsumableIds = nonConsumableIds;
        return this;
    }

    public BillingConnector autoAcknowledge() {
        shouldAutoAcknowledge = true;
        return this;
    }

    public BillingConnector autoConsume() {
        shouldAutoConsume = true;
        return this;
    }

    public BillingConnector enableLogging() {
        shouldEnableLogging = true;
        return this;
    }

    public BillingConnector setBillingEventListener(PurchaseListener billingEventListener) {
        this.billingEventListener = billingEventListener;
        return this;
    }

    /** Connects, then reports the products' details and the owned (marked) non-consumables. */
    public BillingConnector connect() {
        billingClient = new BillingClient();
        billingClient.startConnection();
        handler.post(() -> {
            if (billingEventListener == null) return;
            List<ProductDetailsInfo> details = new ArrayList<>();
            for (String id : consumableIds) details.add(new ProductDetailsInfo(id, ProductType.INAPP));
            for (String id : nonConsumableIds) details.add(new ProductDetailsInfo(id, ProductType.INAPP));
            billingEventListener.onProductDetailsLoaded(details);
            List<PurchaseInfo> owned = new ArrayList<>();
            // Marked consumables are never reported here, even while unconsumed, whereas Play
            // Billing's purchase query also returns consumables that were bought and not yet
            // consumed.
            for (String id : nonConsumableIds) {
                if (isMarked(id)) owned.add(new PurchaseInfo(id, ProductType.INAPP, true));
            }
            billingEventListener.onPurchasesRestored(ProductType.INAPP, owned);
        });
        return this;
    }

    /** Buys productId: unpaid unless a test marked it (see the class comment). */
    public void purchase(Activity activity, String productId) {
        // The activity is never used, so no purchase screen opens, unlike Play Billing's
        // launchBillingFlow, which shows Google Play's purchase dialog.
        handler.post(() -> {
            if (billingEventListener == null) return;
            if (billingClient == null || !billingClient.isReady()) {
                billingEventListener.onBillingSetupFinished(this, new BillingResponse(ErrorType.CLIENT_NOT_READY, "Client is not ready yet", 99));
            } else if (!consumableIds.contains(productId) && !nonConsumableIds.contains(productId)) {
                billingEventListener.onBillingSetupFinished(this, new BillingResponse(ErrorType.PRODUCT_NOT_EXIST, "Product " + productId + " is not known", 99));
            } else if (!isMarked(productId)) {
                log("Stand-in store: " + productId + " is not paid");
                billingEventListener.onBillingSetupFinished(this, new BillingResponse(ErrorType.BILLING_UNAVAILABLE, "Billing is not available here", 3));
            } else {
                PurchaseInfo purchase = new PurchaseInfo(productId, ProductType.INAPP, true);
                List<PurchaseInfo> purchases = new ArrayList<>();
                purchases.add(purchase);
                billingEventListener.onPurchasesLoaded(purchases);
                // Without autoConsume a marked consumable stays marked, so buying it again reports
                // it bought again, whereas Play Billing answers ITEM_ALREADY_OWNED until the
                // purchase is consumed.
                if (consumableIds.contains(productId) && shouldAutoConsume) {
                    synchronized (BillingConnector.class) {
                        markedPurchases.remove(productId);
                    }
                    billingEventListener.onPurchaseCompleted(purchase);
                } else if (nonConsumableIds.contains(productId) && shouldAutoAcknowledge) {
                    billingEventListener.onPurchasePending(purchase);
                }
            }
        });
    }

    public void log(String message) {
        if (shouldEnableLogging) Log.d(TAG, message);
    }

    public void release() {
        if (billingClient != null && billingClient.isReady()) {
            log("BillingConnector instance release: ending connection...");
            billingClient.endConnection();
        }
    }
}
