/*
 * Forwards a tap on a shipping pocket row to the adapter's ShippingPocketListener. It passes the
 * row's PocketEntity and the adapter stored in the view holder, which ShippingPocketAdapter sets
 * to itself when it creates the holder.
 */
package ui.adapters;

import android.view.View;

import app.game.entity.PocketEntity;

public final class PocketClickListener implements View.OnClickListener {
    public final ShippingPocketAdapter adapter;
    public final PocketEntity pocket;
    public final ShippingPocketAdapter.ShippingPocketViewHolder holder;

    public PocketClickListener(ShippingPocketAdapter adapter, PocketEntity pocket,
            ShippingPocketAdapter.ShippingPocketViewHolder holder) {
        this.adapter = adapter;
        this.pocket = pocket;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ShippingPocketAdapter holderAdapter = holder.adapter;
        adapter.listener.onPocketClick(pocket, holderAdapter);
    }
}
