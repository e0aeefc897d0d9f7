/*
 * Forwards a tap on a vault row to the VaultAdapter's listener, passing that adapter and the
 * ProductEntity captured when the row was bound.
 */
package ui.adapters;

import android.view.View;

import app.game.entity.ProductEntity;

public final class ProductClickListener implements View.OnClickListener {
    public final VaultAdapter adapter;
    public final ProductEntity product;

    public ProductClickListener(VaultAdapter adapter, ProductEntity product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onProductClick(adapter, product);
    }
}
