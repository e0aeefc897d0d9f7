/*
 * Receives billing callbacks for the start screen and copies their results into the StartActivity
 * passed in. Loaded purchases and product details are appended to the activity's purchaseList and
 * productDetailsList, while pending and completed purchases do nothing here. Restored purchases
 * unlock premium through grantPremium, which rewrites the shared AppFlags.defaults game data and
 * stores the premium level in SecurePreferences. ResponseTypeMap turns an ErrorType ordinal into a
 * one-based case number for onBillingSetupFinished.
 */
package app.listeners;

import android.widget.Toast;

import app.data.AppFlags;

import app.gamedata.SecurePreferences;

import enums.ErrorType;
import com.valvirex.druglordmafiaempire.StartActivity;

import java.util.Iterator;
import java.util.List;

import billing.BillingConnector;
import billing.PurchaseListener;

import enums.ProductType;

import models.BillingResponse;
import models.ProductDetailsInfo;
import models.PurchaseInfo;

import kotlin.jvm.internal.Intrinsics;


public final class BillingUpdateListener implements PurchaseListener {
    /**
     * Target of every list update, and the source of the SecurePreferences used when a restore
     * grants premium.
     */
    public final StartActivity activity;

    public BillingUpdateListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingConnector billingConnector, BillingResponse billingResult) {
        // A null errorType is skipped before the ordinal lookup, which would otherwise throw
        // NullPointerException.
        ErrorType respCode = billingResult.errorType;
        if (respCode != null) {
            int caseIndex = ResponseTypeMap.ordinals[respCode.ordinal()];
        }
    }

    @Override
    public final void onPurchasesLoaded(List<PurchaseInfo> purchases) {
        // Appends without clearing, so a second load adds the same purchases to purchaseList
        // again; an empty list leaves it as it is.
        Iterator it = purchases.iterator();

        while (it.hasNext()) {
            PurchaseInfo purchaseInfo = (PurchaseInfo) it.next();
            this.activity.purchaseList.add(purchaseInfo);
        }
    }

    @Override
    public final void onProductDetailsLoaded(List<ProductDetailsInfo> productDetails) {
        Iterator it = productDetails.iterator();

        while (it.hasNext()) {
            ProductDetailsInfo productInfo = (ProductDetailsInfo) it.next();
            this.activity.productDetailsList.add(productInfo);
        }
    }

    @Override
    public final void onPurchasePending(PurchaseInfo purchase) {
    }

    @Override
    public final void onPurchaseCompleted(PurchaseInfo purchase) {
    }

    @Override
    public final void onPurchasesRestored(ProductType productType, List<? extends PurchaseInfo> purchases) {
        Iterator it = purchases.iterator();

        // The inner do-while skips purchases until one passes all three checks, and the method
        // returns only when the iterator runs out; productType is never consulted.
        while (true) {
            while (true) {
                String product;
                PurchaseInfo purchaseInfo;
                // A purchase counts only when AppFlags.enabled is true, its product equals
                // premiumID and isPurchased is set; areEqual is null-safe, so a null product just
                // fails the match. With AppFlags.enabled false, nothing is ever restored.
                do {
                    if (!it.hasNext()) {
                        return;
                    }

                    purchaseInfo = (PurchaseInfo) it.next();
                    product = purchaseInfo.product;
                } while (!AppFlags.enabled
                        || !Intrinsics
                        .areEqual(product, AppFlags.defaults.premiumID) || !purchaseInfo.isPurchased);

                // Restore purchase isPurchased == true

                Toast.makeText(this.activity,
                        "The previous purchase was successfully restored.", Toast.LENGTH_LONG)
                    .show();
                // Each matching purchase shows its own toast and calls grantPremium again; since
                // that assigns fixed values, two matches end in the same state as one.
                grantPremium(this.activity.securePreferences);
            }
        }
    }

    /**
     * What premium grants, in the game state and its stored premium level; the restore at start and a
     * completed purchase both come here.
     */
    public static void grantPremium(SecurePreferences securePreferences) {
        // Writes into the shared AppFlags.defaults object, so every reader of it sees premium at
        // once. Values are assigned, not added: money becomes exactly 100000 whatever it held
        // before.
        app.data.GameData gameData = AppFlags.defaults;
        gameData.premium = 1;
        gameData.maxDays = 150;
        gameData.money = 100000L;
        gameData.weaponPremium = 2;
        gameData.bankInvestRate = 10;
        gameData.loansPremium = 2;
        gameData.hospitalPremium = 2;
        gameData.shipper1SuccessRate = 65;
        gameData.shipper2SuccessRate = 75;
        gameData.shipper3SuccessRate = 85;
        gameData.shipper4SuccessRate = 95;
        gameData.shipperPremium = 2;

        // Only the premium level is handed to securePreferences here; save() runs last, so the
        // level set just before it is included.
        securePreferences.setPremiumLevel(1);

        securePreferences.save();
    }

    // Maps the response type ordinal to its case index.
    public static final class ResponseTypeMap {
        /**
         * Indexed by ErrorType ordinal; the first seventeen slots hold ordinal plus one, so
         * ordinal 3 maps to 4, and any slot left unset stays 0.
         */
        public static final int[] ordinals;

        static {
            int[] is = new int[ErrorType.values().length];
            try {
                is[0] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[1] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[2] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[3] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[4] = 5;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[5] = 6;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[6] = 7;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[7] = 8;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[8] = 9;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[9] = 10;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[10] = 11;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[11] = 12;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[12] = 13;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[13] = 14;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[14] = 15;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[15] = 16;
            } catch (NoSuchFieldError ignored) {}
            try {
                is[16] = 17;
            } catch (NoSuchFieldError ignored) {}
            ordinals = is;
        }
    }
}
