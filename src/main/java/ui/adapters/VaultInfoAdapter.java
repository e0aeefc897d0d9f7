/*
 * Displays stored products as rows showing name, average price and vault quantity. Each row is
 * inflated from item_vaultsinfo, and its views are verified one by one before the binding is
 * built. ListAdapter compares submitted lists with VaultInfoDiffCallback, so only rows with a new
 * product id or changed contents are rebound. There is no click handling; the adapter only
 * reflects whatever list is submitted.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.game.entity.ProductEntity;

import com.valvirex.druglordmafiaempire.R;

import com.valvirex.druglordmafiaempire.databinding.ItemVaultsinfoBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VaultInfoAdapter extends ListAdapter<ProductEntity, VaultInfoAdapter.VaultInfoViewHolder> {

    public VaultInfoAdapter() {
        super(new VaultInfoDiffCallback());
    }

    @Override
    public VaultInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vaultsinfo, parent, false);
        // id names the view being searched, so the message reports the first missing one. Both
        // guidelines must exist even though the binding does not keep them.
        int id = R.id.guidelineName;
        if (((Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelineName)) != null) {
            id = R.id.guidelinePrice;
            if (((Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelinePrice)) != null) {
                id = R.id.tvProductName;
                TextView name = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvProductName);
                if (name != null) {
                    id = R.id.tvProductPrice;
                    TextView price = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvProductPrice);
                    if (price != null) {
                        id = R.id.tvProductQuantity;
                        TextView quantity = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvProductQuantity);
                        if (quantity != null) {
                            ItemVaultsinfoBinding binding = new ItemVaultsinfoBinding((ConstraintLayout) itemView, name, price, quantity);
                            return new VaultInfoViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(VaultInfoViewHolder holder, int position) {
        ProductEntity product = (ProductEntity) getItem(position);
        Intrinsics.checkNotNullExpressionValue(product, "getItem(position)");
        ItemVaultsinfoBinding binding = holder.binding;
        binding.tvProductName.setText(product.name);
        // String.valueOf keeps the number as text. Passing an int directly to setText would select
        // the resource-id overload instead.
        binding.tvProductPrice.setText(String.valueOf(product.averagePrice));
        binding.tvProductQuantity.setText(String.valueOf(product.vault));
    }

    public final class VaultInfoViewHolder extends RecyclerView.ViewHolder {
        public final ItemVaultsinfoBinding binding;

        public VaultInfoViewHolder(ItemVaultsinfoBinding itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }
    }

    public static final class VaultInfoDiffCallback extends DiffUtil.ItemCallback<ProductEntity> {
        @Override
        public boolean areItemsTheSame(ProductEntity oldItem, ProductEntity newItem) {
            // Identity is the numeric id, so a product that is renamed or repriced keeps its row
            // and is only rebound.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(ProductEntity oldItem, ProductEntity newItem) {
            // Delegates to ProductEntity's equals through the null-tolerant Intrinsics.areEqual.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
