package app.gamedata;

import app.game.entity.ProductEntity;

import java.util.List;

/**
 * Applies a rumor's price change to each product it receives and sends that product to the view
 * model.
 */
public final class RumorObserver implements androidx.lifecycle.x_2 {
    public final RumorController controller;
    public final o8.e rumors;

    // Constructor to initialize the Observer with Rumors and the Controller
    public RumorObserver(o8.e rumors, RumorController controller) {
        this.rumors = rumors;
        this.controller = controller;
    }

    @Override
    public final void b(Object value) {
        ProductEntity product = (ProductEntity) value;

        // rumor is set to 1 before the price changes and is stored with the same update.
        product.rumor = 1;
        o8.b_2 rumorPair = (o8.b_2) rumors.j;
        // "Scare" multiplies maxPrice by the factor; any other kind divides minPrice. With a
        // factor of 2.0, 15000 becomes 30000 and 5000 becomes 2500. The cast drops the fraction,
        // and dividing by 0 gives Integer.MAX_VALUE.
        int changedPrice = y8.i.a(rumorPair.i_2, "Scare")
                ? (int) (product.maxPrice * ((Number) rumorPair.h).doubleValue())
                : (int) (product.minPrice / ((Number) rumorPair.h).doubleValue());

        product.currentPrice = changedPrice;
        List<ProductEntity> productList = androidx.appcompat.widget.o_2.h(product);
        controller.viewModel.updateProducts(productList);
    }
}
