package ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.game.entity.ProductEntity;

import com.valvirex.druglordmafiaempire.R;

import databinding.CityPriceBinding;

/**
 * One row per ProductEntity, showing its city, current price and quantity.
 */
public final class CityPriceAdapter extends androidx.recyclerview.widget.v_2 {
    public CityPriceAdapter() {
        super(new CityPriceDiffCallback());
    }

    @Override
    public final RecyclerView.a0 h(RecyclerView parent) {
        // Inflated without attaching, because RecyclerView attaches the row itself.
        View view = androidx.lifecycle.a0.c(parent, "parent", R.layout.item_citiesdrugprices, parent, false);
        // missingId always names the view currently being looked up. That way the exception
        // reports the first view, in this check order, that the layout lacks.
        int missingId = R.id.guidelinePrice;
        Guideline guideline = (Guideline) androidx.appcompat.widget.o_2.e(view, R.id.guidelinePrice);
        if (guideline != null) {
            missingId = R.id.tvCityName;
            TextView cityName = (TextView) androidx.appcompat.widget.o_2.e(view, R.id.tvCityName);
            if (cityName != null) {
                missingId = R.id.tvProductPrice;
                TextView productPrice = (TextView) androidx.appcompat.widget.o_2.e(view, R.id.tvProductPrice);
                if (productPrice != null) {
                    missingId = R.id.tvProductQuantity;
                    TextView productQuantity = (TextView) androidx.appcompat.widget.o_2.e(view, R.id.tvProductQuantity);
                    if (productQuantity != null) {
                        CityPriceBinding binding = new CityPriceBinding((ConstraintLayout) view, guideline, cityName, productPrice, productQuantity);
                        return new CityPriceViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void g(RecyclerView.a0 holder, int position) {
        CityPriceViewHolder vh = (CityPriceViewHolder) holder;
        Object objObtain = i(position);
        y8.i.d(objObtain, "getItem(position)");
        ProductEntity cityItem = (ProductEntity) objObtain;
        ((TextView) vh.binding.tvCityName).setText(cityItem.city);
        ((TextView) vh.binding.tvProductPrice).setText(String.valueOf(cityItem.currentPrice));
        ((TextView) vh.binding.tvProductQuantity).setText(String.valueOf(cityItem.quantity));
    }

    public static final class CityPriceDiffCallback extends androidx.recyclerview.widget.q_2.e {
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            // Compares the whole entities for equality.
            return y8.i.a((ProductEntity) oldItem, (ProductEntity) newItem);
        }

        @Override
        public final boolean b(Object oldItem, Object newItem) {
            ProductEntity oldItem2 = (ProductEntity) oldItem;
            ProductEntity newItem2 = (ProductEntity) newItem;
            // Compares ids only, so a row keeps its identity while its city, price or quantity
            // change.
            return oldItem2.id == newItem2.id;
        }
    }

    public final class CityPriceViewHolder extends RecyclerView.a0 {
        public final CityPriceBinding binding;

        public CityPriceViewHolder(CityPriceBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

    }
}
