/*
 * Click handler for a product row's buy button that hands the bound product and the row's adapter
 * to the adapter's listener through onProductSell. ProductAdapter attaches it only when the money,
 * stock and capacity checks pass.
 */
package ui.adapters;

import android.view.View;

import app.game.entity.ProductEntity;

public final class ProductBuyClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final ProductEntity product;
    public final ProductAdapter.ProductViewHolder holder;

    public ProductBuyClickListener(ProductAdapter adapter, ProductEntity product, ProductAdapter.ProductViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onProductSell(this.product, this.holder.adapter);
    }
}
