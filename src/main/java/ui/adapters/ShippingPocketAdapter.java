/*
 * Shows a list of PocketEntity rows, each with a name, a quantity and a button. onCreateViewHolder
 * inflates the row and builds its binding, and onBindViewHolder fills the texts and attaches a
 * fresh PocketClickListener. That listener routes taps to the ShippingPocketListener held here;
 * the ShippingFragment given to the constructor is that listener. PocketDiffCallback identifies
 * pockets by name when a new list is submitted.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.game.entity.PocketEntity;

import com.valvirex.druglordmafiaempire.databinding.ItemShippingpocketBinding;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.shipping.ShippingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingPocketAdapter extends ListAdapter {
    /**
     * PocketClickListener reads this field to deliver onPocketClick.
     */
    public final ShippingPocketListener listener;

    public ShippingPocketAdapter(ShippingFragment listener) {
        super(new PocketDiffCallback());
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShippingPocketViewHolder holder = (ShippingPocketViewHolder) viewHolder;
        PocketEntity pocket = (PocketEntity) getItem(position);
        ItemShippingpocketBinding binding = holder.binding;
        binding.tvShippingPocketName.setText(pocket.name);
        // String.valueOf keeps a numeric quantity away from setText's int overload, which expects
        // a string resource id.
        binding.tvShippingPocketQuantity.setText(String.valueOf(pocket.quantity));
        // A new listener is made on each bind, so a tap on a recycled holder reports the pocket it
        // shows now.
        PocketClickListener clickListener = new PocketClickListener(this, pocket, holder);
        binding.btnShippingPocket.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shippingpocket, parent, false);
        // missingId tracks the lookup in progress, so the exception below names the first child
        // the layout lacks.
        int missingId = R.id.btnShippingPocket;
        ImageView btnShippingPocket = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnShippingPocket);
        if (btnShippingPocket != null) {
            missingId = R.id.tvShippingPocketName;
            TextView tvShippingPocketName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvShippingPocketName);
            if (tvShippingPocketName != null) {
                missingId = R.id.tvShippingPocketQuantity;
                TextView tvShippingPocketQuantity = (TextView) ViewBindings.findChildViewById(itemView,
                        R.id.tvShippingPocketQuantity);
                if (tvShippingPocketQuantity != null) {
                    // The layout's root must be a ConstraintLayout for this cast to succeed.
                    ItemShippingpocketBinding binding = new ItemShippingpocketBinding((ConstraintLayout) itemView,
                            btnShippingPocket, tvShippingPocketName, tvShippingPocketQuantity);
                    return new ShippingPocketViewHolder(binding, this);
                }
            }
        }
        // The message carries the full resource name of the missing view.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Besides the binding, the holder keeps the adapter that created it, and PocketClickListener
     * passes that adapter on to the callback.
     */
    public final class ShippingPocketViewHolder extends RecyclerView.ViewHolder {
        public final ItemShippingpocketBinding binding;
        public final ShippingPocketAdapter adapter;

        public ShippingPocketViewHolder(ItemShippingpocketBinding binding, ShippingPocketAdapter adapter) {
            super(binding.root);
            this.binding = binding;
            this.adapter = adapter;
        }
    }

    public interface ShippingPocketListener {
        void onPocketClick(PocketEntity pocket, ShippingPocketAdapter adapter);
    }

    public static final class PocketDiffCallback extends DiffUtil.ItemCallback {
        // Same contents
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((PocketEntity) oldItem, (PocketEntity) newItem);
        }

        // Same pocket when the names match
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            PocketEntity oldPocket = (PocketEntity) oldItem;
            PocketEntity newPocket = (PocketEntity) newItem;
            // If two pockets share a name, DiffUtil treats them as the same item when it matches
            // the old list against the new one.
            return Intrinsics.areEqual(oldPocket.name, newPocket.name);
        }
    }
}
