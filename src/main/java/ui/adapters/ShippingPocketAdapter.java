package ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.game.entity.PocketEntity;

import bind.ItemShippingPocketBinding;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.shipping.ShippingFragment;

/**
 * Pocket list on the shipping screen; each row's button reports its pocket to the listener.
 */
public final class ShippingPocketAdapter extends androidx.recyclerview.widget.v_2 {
    public final ShippingPocketListener listener;

    /**
     * The fragment is stored as the listener, so ShippingFragment must implement
     * ShippingPocketListener.
     */
    public ShippingPocketAdapter(ShippingFragment listenerShowDialogInShippingPocket) {
        super(new PocketDiffCallback());
        listener = listenerShowDialogInShippingPocket;
    }

    @Override
    public final void g(RecyclerView.a0 viewHolder, int position) {
        ShippingPocketViewHolder holder = (ShippingPocketViewHolder) viewHolder;
        PocketEntity pocket = (PocketEntity) i(position);
        ItemShippingPocketBinding binding = holder.binding;
        binding.tvShippingPocketName.setText(pocket.name);
        ((TextView) binding.tvShippingPocketQuantity).setText(String.valueOf(pocket.quantity));
        // A new listener on every bind keeps the click tied to the pocket this row now shows.
        PocketClickListener clickListener = new PocketClickListener(this, pocket, holder);
        binding.btnShippingPocket.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.a0 h(RecyclerView parent) {
        View itemView = androidx.lifecycle.a0.c(parent, "parent", R.layout.item_shippingpocket, parent, false);
        // Views are looked up in order and missingId moves to each one first, so the exception
        // names the first view the layout lacks. For example, without tvShippingPocketName the
        // message ends with that id's resource name.
        int missingId = R.id.btnShippingPocket;
        ImageView btnShippingPocket = (ImageView) androidx.appcompat.widget.o_2.e(itemView, R.id.btnShippingPocket);
        if (btnShippingPocket != null) {
            missingId = R.id.tvShippingPocketName;
            TextView tvShippingPocketName = (TextView) androidx.appcompat.widget.o_2.e(itemView, R.id.tvShippingPocketName);
            if (tvShippingPocketName != null) {
                missingId = R.id.tvShippingPocketQuantity;
                TextView tvShippingPocketQuantity = (TextView) androidx.appcompat.widget.o_2.e(itemView,
                        R.id.tvShippingPocketQuantity);
                if (tvShippingPocketQuantity != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    ItemShippingPocketBinding binding = new ItemShippingPocketBinding((ConstraintLayout) itemView,
                            btnShippingPocket, tvShippingPocketName, tvShippingPocketQuantity);
                    return new ShippingPocketViewHolder(binding, this);
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ShippingPocketViewHolder extends RecyclerView.a0 {
        public final ItemShippingPocketBinding binding;
        public final ShippingPocketAdapter adapter;

        public ShippingPocketViewHolder(ItemShippingPocketBinding binding, ShippingPocketAdapter adapter) {
            super(binding.root);
            this.binding = binding;
            this.adapter = adapter;
        }
    }

    public interface ShippingPocketListener {
        void onPocketClick(PocketEntity pocket, ShippingPocketAdapter adapter);
    }

    public static final class PocketDiffCallback extends androidx.recyclerview.widget.q_2.e {
        // Same contents
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            return y8.i.a((PocketEntity) oldItem, (PocketEntity) newItem);
        }

        // Same pocket when the names match
        @Override
        public final boolean b(Object oldItem, Object newItem) {
            PocketEntity oldPocket = (PocketEntity) oldItem;
            PocketEntity newPocket = (PocketEntity) newItem;
            // A renamed pocket therefore counts as a different pocket, and two pockets sharing a
            // name count as the same one.
            return y8.i.a(oldPocket.name, newPocket.name);
        }
    }
}
