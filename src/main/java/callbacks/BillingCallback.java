/*
 * Connects billing events to the premium screen. Loaded product details add their ids to the
 * fragment's product list, and each loaded purchase marked as purchased goes to grant. grant
 * compares that id with the ids held in the shared AppFlags.defaults game data and changes that
 * same object. Setup, pending, completed and restored events do nothing, so among these callbacks
 * only onPurchasesLoaded leads to a grant.
 */
package callbacks;

import android.content.Context;

import app.data.AppFlags;
import app.listeners.BillingUpdateListener;
import app.data.GameData;
import app.gamedata.NewGameHelper;
import app.gamedata.SecurePreferences;

import billing.BillingConnector;
import billing.PurchaseListener;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment;

import enums.ProductType;

import java.util.List;

import models.BillingResponse;
import models.ProductDetailsInfo;
import models.PurchaseInfo;

/**
 * The premium screen's billing listener: grants what a completed purchase buys. Premium grants what
 * app.listeners.BillingUpdateListener restores at start, and then a new game starts, as the premium screen tells the
 * player; the money packs add their money and the day packs their days to the game, which is saved and shown on the
 * HUD.
 */
public final class BillingCallback implements PurchaseListener {
    public final PremiumFragment fragment;

    public BillingCallback(PremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBillingSetupFinished(BillingConnector billingConnector, BillingResponse billingResult) {
    }

    @Override
    public final void onPurchasesLoaded(List<PurchaseInfo> purchases) {
        // An empty list grants nothing and unpurchased entries are skipped; an entry that appears
        // twice is granted twice, adding its money or days again.
        for (PurchaseInfo purchaseInfo : purchases) {
            if (purchaseInfo.isPurchased) {
                grant(purchaseInfo.product);
            }
        }
    }

    @Override
    public final void onProductDetailsLoaded(List<ProductDetailsInfo> productDetails) {
        for (ProductDetailsInfo productInfo : productDetails) {
            // Only the product id of each detail is kept; prices and titles are not stored here.
            fragment.getProductIds().add(productInfo.product);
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
    }

    /**
     * Checks the id against each product id in order and acts on the first match; an unknown id
     * returns before anything is saved. Example: the money1M id adds 1000000 to gameData.money,
     * then save() persists it and updateAllViews redraws the HUD.
     */
    public final void grant(String product) {
        GameData gameData = AppFlags.defaults;
        SecurePreferences securePreferences = fragment.billingManager;
        // The premium branch returns early without save() or updateAllViews, because the app is
        // restarted after the reset.
        if (product.equals(gameData.premiumID)) {
            BillingUpdateListener.grantPremium(securePreferences);
            // "After a successful purchase, a new game will start!": the next start restores premium from the store.
            Context context = fragment.requireContext();
            // Databases are closed before their files are deleted, and the new-game state is reset
            // before restartApp relaunches the app.
            NewGameHelper.closeAllDatabases();
            NewGameHelper.deleteAllDatabases(context);
            NewGameHelper.resetNewGame(securePreferences);
            NewGameHelper.restartApp(context);
            return;
        } else if (product.equals(gameData.money100K)) {
            gameData.money += 100000L;
        } else if (product.equals(gameData.money500K)) {
            gameData.money += 500000L;
        } else if (product.equals(gameData.money1M)) {
            gameData.money += 1000000L;
        } else if (product.equals(gameData.money10M)) {
            gameData.money += 10000000L;
        } else if (product.equals(gameData.money100M)) {
            gameData.money += 100000000L;
        } else if (product.equals(gameData.days50)) {
            gameData.maxDays += 50;
        } else if (product.equals(gameData.days100)) {
            gameData.maxDays += 100;
        } else if (product.equals(gameData.days200)) {
            gameData.maxDays += 200;
        } else {
            return;
        }
        // Reached only by the money and day branches. The changed game data is saved before the
        // redraw, and the cast throws ClassCastException unless the hosting activity is
        // MainActivity.
        securePreferences.save();
        ((MainActivity) fragment.requireActivity()).updateAllViews();
    }
}
