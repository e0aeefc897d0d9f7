/*
 * Lists the items queued for shipping, one row each with name, quantity and a cancel button. Rows
 * are inflated and bound by hand with a check for each required child view, and updates are diffed
 * with rows matched by name. Each cancel button gets a ShippingOrSurrenderClickListener of kind 0
 * that carries that row's item, with this adapter as its target.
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

import app.game.entity.ShippingItemsEntity;

import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.shipping.ShippingFragment;

import com.valvirex.druglordmafiaempire.databinding.ItemShippingitemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingAdapter extends ListAdapter {
    /**
     * Set from the ShippingFragment passed to the constructor, which must implement
     * ItemDeleteListener for the assignment to compile.
     */
    public final ItemDeleteListener listener;


    public ShippingAdapter(ShippingFragment shippingItemDeleteListener) {
        super(new ShippingDiffCallback());
        this.listener = shippingItemDeleteListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shippingitem, parent, false);
        // missingId follows the lookup order cancel button, name, quantity, so the exception names
        // the first view absent from the layout.
        int missingId = R.id.btnShippingItemCancel;
        ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btnShippingItemCancel);
        if (cancelButton != null) {
            missingId = R.id.tvShippingItemName;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvShippingItemName);
            if (nameView != null) {
                missingId = R.id.tvShippingItemQuantity;
                TextView quantityView = (TextView) ViewBindings.findChildViewById(view, R.id.tvShippingItemQuantity);
                if (quantityView != null) {
                    ItemShippingitemBinding binding = new ItemShippingitemBinding((ConstraintLayout) view, cancelButton, nameView, quantityView);
                    return new ShippingViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShippingAdapter.ShippingViewHolder shippingHolder = (ShippingAdapter.ShippingViewHolder) holder;
        // getItem reads the list last submitted to the adapter.
        Object currentItem = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(currentItem, "getItem(position)");
        ShippingItemsEntity item = (ShippingItemsEntity) currentItem;
        ItemShippingitemBinding binding = shippingHolder.binding;
        binding.tvShippingItemName.setText(item.name);
        binding.tvShippingItemQuantity.setText(String.valueOf(item.quantity));

        // A new listener is made on every bind so it holds the item now shown at this position.
        // setOnClickListener replaces the one left by an earlier bind of a recycled holder.
        binding.btnShippingItemCancel.setOnClickListener(new ShippingOrSurrenderClickListener(this, 0, item));
    }

    public interface ItemDeleteListener {
        void onItemDelete(ShippingItemsEntity item);

    }

    public static final class ShippingDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Contents match by ShippingItemsEntity.equals, with two nulls counted as equal.
            return Intrinsics.areEqual((ShippingItemsEntity) oldItem, (ShippingItemsEntity) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ShippingItemsEntity oldEntity = (ShippingItemsEntity) oldItem;
            ShippingItemsEntity newEntity = (ShippingItemsEntity) newItem;
            // Rows are matched by name alone, so two items with the same name count as the same
            // row, and a quantity change is reported as a content change.
            return Intrinsics.areEqual(oldEntity.name, newEntity.name);
        }

    }

    public final class ShippingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the binding so each bind reuses the looked-up views.
         */
        public final ItemShippingitemBinding binding;

        public ShippingViewHolder(ItemShippingitemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

    }
}
