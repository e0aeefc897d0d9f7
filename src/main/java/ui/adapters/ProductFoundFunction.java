package ui.adapters;

import android.view.View;

import androidx.lifecycle.Observer;

import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * One instance is created per bind. It holds the view holder, so every list it receives updates
 * that holder's btnPocket.
 */
public final class ProductFoundFunction implements Observer {
    public final PocketAdapter.PocketViewHolder holder;
    public final PocketEntity pocket;

    public ProductFoundFunction(PocketAdapter.PocketViewHolder pocketViewHolder, PocketEntity pocketEntity) {
        this.holder = pocketViewHolder;
        this.pocket = pocketEntity;
    }

    // Shows the pocket button only if a product with the pocket's name is in the list
    @Override
    public final void onChanged(Object value) {
        List<?> products = (List<?>) value;
        Iterable<?> iterable = products;
        boolean isCollection = iterable instanceof Collection;
        boolean found = false;
        // An empty collection skips the search, so found stays false and the button is hidden.
        if (!isCollection || !((Collection<?>) iterable).isEmpty()) {
            Iterator<?> it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    // Names are compared with Objects.equals, so a null product name matches a
                    // null pocket name.
                    if (Objects.equals(((ProductEntity) it.next()).name, this.pocket.name)) {
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // GONE, not INVISIBLE, so the row collapses the button when no product matches.
        this.holder.binding.btnPocket.setVisibility(found ? View.VISIBLE : View.GONE);
    }
}
