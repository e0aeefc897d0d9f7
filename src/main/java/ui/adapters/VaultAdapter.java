package ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.game.entity.ProductEntity;

import bind.ItemVaultBinding;

import com.valvirex.druglordmafiaempire.R;

/**
 * Vault list: rows show vaultPrice and vaultQuantity rather than the market price and quantity.
 * The button reports its product to the listener.
 */
public final class VaultAdapter extends androidx.recyclerview.widget.v_2 {
    public final VaultListener listener;

    public VaultAdapter(VaultListener listenerShowDialog) {
        super(new VaultDiffCallback());
        listener = listenerShowDialog;
    }

    @Override
    public final void g(RecyclerView.a0 viewHolder, int position) {
        VaultViewHolder holder = (VaultViewHolder) viewHolder;
        ProductEntity product = (ProductEntity) i(position);
        ItemVaultBinding binding = holder.binding;
        binding.tvProductName.setText(product.name);
        String priceText = String.valueOf(product.vaultPrice);
        binding.tvProductPrice.setText(priceText);
        ((TextView) binding.tvProductQuantity).setText(String.valueOf(product.vaultQuantity));
        // A new listener on every bind keeps the click tied to the product this row now shows.
        ProductClickListener clickListener = new ProductClickListener(this, product);
        binding.btnVault.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.a0 h(RecyclerView parent) {
        View itemView = androidx.lifecycle.a0.c(parent, "parent", R.layout.item_vault, parent, false);
        // missingId always holds the view being looked up, so the exception names the first one
        // absent from the layout.
        int missingId = R.id.btnVault;
        ImageView btnVault = (ImageView) androidx.appcompat.widget.o_2.e(itemView, R.id.btnVault);
        if (btnVault != null) {
            missingId = R.id.guidelineName;
            Guideline guidelineName = (Guideline) androidx.appcompat.widget.o_2.e(itemView, R.id.guidelineName);
            if (guidelineName != null) {
                missingId = R.id.guidelinePrice;
                // guidelinePrice must exist in the layout but is not passed to the binding;
                // guidelineName is kept.
                if ((Guideline) androidx.appcompat.widget.o_2.e(itemView, R.id.guidelinePrice) != null) {
                    missingId = R.id.tvProductName;
                    TextView tvProductName = (TextView) androidx.appcompat.widget.o_2.e(itemView, R.id.tvProductName);
                    if (tvProductName != null) {
                        missingId = R.id.tvProductPrice;
                        TextView tvProductPrice = (TextView) androidx.appcompat.widget.o_2.e(itemView,
                                R.id.tvProductPrice);
                        if (tvProductPrice != null) {
                            missingId = R.id.tvProductQuantity;
                            TextView tvProductQuantity = (TextView) androidx.appcompat.widget.o_2.e(itemView,
                                    R.id.tvProductQuantity);
                            if (tvProductQuantity != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                ItemVaultBinding binding = new ItemVaultBinding((ConstraintLayout) itemView, btnVault,
                                        guidelineName, tvProductName, tvProductPrice, tvProductQuantity);
                                return new VaultViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class VaultViewHolder extends RecyclerView.a0 {
        public final ItemVaultBinding binding;

        public VaultViewHolder(ItemVaultBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface VaultListener {
        void onProductClick(VaultAdapter adapter, ProductEntity product);
    }

    public static final class VaultDiffCallback extends androidx.recyclerview.widget.q_2.e {
        // Same contents
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            return y8.i.a((ProductEntity) oldItem, (ProductEntity) newItem);
        }

        // Same product when the ids match
        @Override
        public final boolean b(Object oldItem, Object newItem) {
            ProductEntity oldProduct = (ProductEntity) oldItem;
            ProductEntity newProduct = (ProductEntity) newItem;
            // Ids are compared with ==, so a change in vault price or quantity keeps the same
            // product.
            return oldProduct.id == newProduct.id;
        }
    }
}
