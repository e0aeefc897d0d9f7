/*
 * Binds ProductEntity rows for the vault list with the same inflate, bind and diff steps as the
 * other adapters in this package. onCreateViewHolder checks each expected child view and builds an
 * ItemVaultBinding. onBindViewHolder writes the name, average price and vault quantity and
 * attaches a ProductClickListener. VaultDiffCallback matches products by id.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.game.entity.ProductEntity;

import com.valvirex.druglordmafiaempire.databinding.ItemVaultBinding;

import com.valvirex.druglordmafiaempire.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Vault list: rows show the vault's average price and quantity rather than the market price and quantity.
 * The button reports its product to the listener.
 */
public final class VaultAdapter extends ListAdapter {
    /**
     * ProductClickListener reads this field to deliver onProductClick.
     */
    public final VaultListener listener;

    public VaultAdapter(VaultListener listener) {
        super(new VaultDiffCallback());
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VaultViewHolder holder = (VaultViewHolder) viewHolder;
        ProductEntity product = (ProductEntity) getItem(position);
        ItemVaultBinding binding = holder.binding;
        binding.tvProductName.setText(product.name);
        // The average price goes through String.valueOf rather than MoneyFormatter, so it appears
        // unformatted.
        String priceText = String.valueOf(product.averagePrice);
        binding.tvProductPrice.setText(priceText);
        binding.tvProductQuantity.setText(String.valueOf(product.vault));
        // A new listener is made on each bind, so a recycled row reports the product it shows now.
        ProductClickListener clickListener = new ProductClickListener(this, product);
        binding.btnVault.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vault, parent, false);
        // missingId tracks the lookup in progress, so the exception below names the first child
        // the layout lacks.
        int missingId = R.id.btnVault;
        ImageView btnVault = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnVault);
        if (btnVault != null) {
            missingId = R.id.guidelineName;
            Guideline guidelineName = (Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelineName);
            if (guidelineName != null) {
                missingId = R.id.guidelinePrice;
                // guidelinePrice only has to exist, while guidelineName is kept in the binding.
                if ((Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelinePrice) != null) {
                    missingId = R.id.tvProductName;
                    TextView tvProductName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvProductName);
                    if (tvProductName != null) {
                        missingId = R.id.tvProductPrice;
                        TextView tvProductPrice = (TextView) ViewBindings.findChildViewById(itemView,
                                R.id.tvProductPrice);
                        if (tvProductPrice != null) {
                            missingId = R.id.tvProductQuantity;
                            TextView tvProductQuantity = (TextView) ViewBindings.findChildViewById(itemView,
                                    R.id.tvProductQuantity);
                            if (tvProductQuantity != null) {
                                // The layout's root must be a ConstraintLayout for this cast to
                                // succeed.
                                ItemVaultBinding binding = new ItemVaultBinding((ConstraintLayout) itemView, btnVault,
                                        guidelineName, tvProductName, tvProductPrice, tvProductQuantity);
                                return new VaultViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the missing view.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the row's binding so onBindViewHolder can set views without repeated lookups.
     */
    public final class VaultViewHolder extends RecyclerView.ViewHolder {
        public final ItemVaultBinding binding;

        public VaultViewHolder(ItemVaultBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface VaultListener {
        void onProductClick(VaultAdapter adapter, ProductEntity product);
    }

    public static final class VaultDiffCallback extends DiffUtil.ItemCallback {
        // Same contents
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Relies on ProductEntity's equals; a product with the same id that compares unequal
            // gets its row rebound.
            return Intrinsics.areEqual((ProductEntity) oldItem, (ProductEntity) newItem);
        }

        // Same product when the ids match
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ProductEntity oldProduct = (ProductEntity) oldItem;
            ProductEntity newProduct = (ProductEntity) newItem;
            return oldProduct.id == newProduct.id;
        }
    }
}
