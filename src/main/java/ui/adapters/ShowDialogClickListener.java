/*
 * Click handler for a pocket row's add button that passes the bound pocket and the row's adapter
 * to showDialogListener.onShowDialog. A new one is made on each bind, so a recycled row always
 * reports the pocket it currently shows.
 */
package ui.adapters;

import android.view.View;

import app.game.entity.PocketEntity;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final PocketAdapter adapter;
    public final PocketEntity pocket;
    public final PocketAdapter.PocketViewHolder holder;

    public ShowDialogClickListener(PocketAdapter adapter, PocketEntity pocket, PocketAdapter.PocketViewHolder holder) {
        this.adapter = adapter;
        this.pocket = pocket;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.showDialogListener.onShowDialog(this.pocket, this.holder.adapter);
    }
}
