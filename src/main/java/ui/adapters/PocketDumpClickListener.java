/*
 * Click handler for a pocket row's dump button that passes the bound pocket and the row's adapter
 * to pocketDumpListener.onPocketDump. A new one is made on each bind, so it always carries the
 * pocket the row currently shows.
 */
package ui.adapters;

import android.view.View;

import app.game.entity.PocketEntity;

public final class PocketDumpClickListener implements View.OnClickListener {
    public final PocketAdapter adapter;
    public final PocketEntity pocket;
    public final PocketAdapter.PocketViewHolder holder;

    public PocketDumpClickListener(PocketAdapter adapter, PocketEntity pocket, PocketAdapter.PocketViewHolder holder) {
        this.adapter = adapter;
        this.pocket = pocket;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.pocketDumpListener.onPocketDump(this.pocket, this.holder.adapter);
    }
}
