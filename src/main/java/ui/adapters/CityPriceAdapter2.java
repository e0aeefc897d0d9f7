package ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.game.entity.ProductEntity;

import bind.ItemCitiesPricesBinding;

import com.valvirex.druglordmafiaempire.R;

/**
 * Read-only price list: rows show name, price and quantity, and no click listener is set.
 */
public final class CityPriceAdapter2 extends androidx.recyclerview.widget.v_2 {

    public CityPriceAdapter2() {
        super(new CityPriceDiffCallback());
    }

    @Override
    public final void g(RecyclerView.a0 viewHolder, int position) {
        CityPriceViewHolder holder = (CityPriceViewHolder) viewHolder;
        ProductEntity product = (ProductEntity) i(position);
        ItemCitiesPricesBinding binding = holder.binding;
        binding.tvProductName.setText(product.name);
        String priceText = String.valueOf(product.price);
        binding.tvProductPrice.setText(priceText);
        ((TextView) binding.tvProductQuantity).setText(String.valueOf(product.quantity));
    }

    @Override
    public final RecyclerView.a0 h(RecyclerView parent) {
        View itemView = androidx.lifecycle.a0.c(parent, "parent", R.layout.item_citiesprices, parent, false);
        // missingId always holds the view being looked up, so the exception names the first one
        // absent from the layout.
        int missingId = R.id.guidelineName;
        // guidelineName must exist in the layout but is not passed to the binding; guidelinePrice
        // is kept.
        if ((Guideline) androidx.appcompat.widget.o_2.e(itemView, R.id.guidelineName) != null) {
            missingId = R.id.guidelinePrice;
            Guideline guidelinePrice = (Guideline) androidx.appcompat.widget.o_2.e(itemView, R.id.guidelinePrice);
            if (guidelinePrice != null) {
                missingId = R.id.tvProductName;
                TextView tvProductName = (TextView) androidx.appcompat.widget.o_2.e(itemView, R.id.tvProductName);
                if (tvProductName != null) {
                    missingId = R.id.tvProductPrice;
                    TextView tvProductPrice = (TextView) androidx.appcompat.widget.o_2.e(itemView, R.id.tvProductPrice);
                    if (tvProductPrice != null) {
                        missingId = R.id.tvProductQuantity;
                        TextView tvProductQuantity = (TextView) androidx.appcompat.widget.o_2.e(itemView,
                                R.id.tvProductQuantity);
                        if (tvProductQuantity != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws.
                            ItemCitiesPricesBinding binding = new ItemCitiesPricesBinding((ConstraintLayout) itemView,
                                    guidelinePrice, tvProductName, tvProductPrice, tvProductQuantity);
                            return new CityPriceViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class CityPriceViewHolder extends RecyclerView.a0 {
        public final ItemCitiesPricesBinding binding;

        public CityPriceViewHolder(ItemCitiesPricesBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class CityPriceDiffCallback extends androidx.recyclerview.widget.q_2.e {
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
            // Ids are compared with ==, so a product whose price or quantity changed still counts
            // as the same product.
            return oldProduct.id == newProduct.id;
        }
    }
}
