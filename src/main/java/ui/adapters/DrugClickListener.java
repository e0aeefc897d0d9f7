/*
 * Click handler that passes its stored DrugList to a Kotlin one-argument function when the view is
 * tapped, so a list row can report its item.
 */
package ui.adapters;

import android.view.View;

import app.data.DrugList;
import kotlin.jvm.functions.Function1;

public final class DrugClickListener implements View.OnClickListener {
    public final Function1 listener;
    public final DrugList drug;

    public DrugClickListener(DrugList drug, Function1 listener) {
        this.listener = listener;
        this.drug = drug;
    }

    @Override
    public final void onClick(View view) {
        listener.invoke(drug);
    }
}
