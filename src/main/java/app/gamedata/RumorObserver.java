/*
 * Applies a chosen rumor to one product. When the observed LiveData delivers a ProductEntity, this
 * marks the entity as rumored and sets its current price from the rumor's third element. It then
 * hands a one-item list holding that entity to the controller's view model.
 */
package app.gamedata;

import app.game.entity.ProductEntity;

import java.util.List;
import kotlin.Triple;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;

public final class RumorObserver implements Observer {
    public final RumorController controller;
    public final Triple rumors;

    // Constructor to initialize the Observer with Rumors and the Controller
    public RumorObserver(Triple rumors, RumorController controller) {
        this.rumors = rumors;
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object value) {
        // The value must be a non-null ProductEntity: another type fails this cast, and null fails
        // at the next line.
        ProductEntity product = (ProductEntity) value;

        product.rumor = 1;
        Pair rumorPair = (Pair) rumors.getThird();
        // The third element of rumors is a pair of (factor, kind). For "Scare" the price becomes
        // maxPrice times the factor; for any other kind it becomes minPrice divided by the factor,
        // truncated to an int. With factor 2, maxPrice 4000 gives 8000 and minPrice 300 gives 150.
        int changedPrice = Intrinsics.areEqual(rumorPair.getSecond(), "Scare")
                ? (int) (product.maxPrice * ((Number) rumorPair.getFirst()).doubleValue())
                : (int) (product.minPrice / ((Number) rumorPair.getFirst()).doubleValue());

        product.currentPrice = changedPrice;
        List<ProductEntity> productList = CollectionsKt.listOf(product);
        controller.viewModel.updateProducts(productList);
    }
}
