/*
 * Shows one row per ProductEntity with its city, current price and quantity in a RecyclerView
 * list. Rows are inflated and bound by hand, with a check that each required child view exists.
 * List updates are diffed by product id for identity and by equality for content.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.game.entity.ProductEntity;

import com.valvirex.druglordmafiaempire.R;

import com.valvirex.druglordmafiaempire.databinding.ItemCitiesdrugpricesBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CityPriceAdapter extends ListAdapter {
    /**
     * ListAdapter uses this diff callback to compare a submitted list with the current one and
     * update only the rows that changed.
     */
    public CityPriceAdapter() {
        super(new CityPriceDiffCallback());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_citiesdrugprices, parent, false);
        // missingId always holds the id being looked up, so when a lookup returns null the
        // exception names the first missing view. The lookup order is guideline, city name, price,
        // quantity.
        int missingId = R.id.guidelinePrice;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelinePrice);
        if (guideline != null) {
            missingId = R.id.tvCityName;
            TextView cityName = (TextView) ViewBindings.findChildViewById(view, R.id.tvCityName);
            if (cityName != null) {
                missingId = R.id.tvProductPrice;
                TextView productPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvProductPrice);
                if (productPrice != null) {
                    missingId = R.id.tvProductQuantity;
                    TextView productQuantity = (TextView) ViewBindings.findChildViewById(view, R.id.tvProductQuantity);
                    if (productQuantity != null) {
                        ItemCitiesdrugpricesBinding binding = new ItemCitiesdrugpricesBinding((ConstraintLayout) view, guideline, cityName, productPrice, productQuantity);
                        return new CityPriceViewHolder(binding);
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityPriceViewHolder vh = (CityPriceViewHolder) holder;
        // getItem reads from the list last submitted. Price and quantity are shown as plain
        // String.valueOf text, with no money formatting.
        Object objObtain = getItem(position);
        Intrinsics.checkNotNullExpressionValue(objObtain, "getItem(position)");
        ProductEntity cityItem = (ProductEntity) objObtain;
        ((TextView) vh.binding.tvCityName).setText(cityItem.city);
        ((TextView) vh.binding.tvProductPrice).setText(String.valueOf(cityItem.currentPrice));
        ((TextView) vh.binding.tvProductQuantity).setText(String.valueOf(cityItem.quantity));
    }

    public static final class CityPriceDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Contents match when ProductEntity.equals says so; Intrinsics.areEqual also treats
            // two nulls as equal.
            return Intrinsics.areEqual((ProductEntity) oldItem, (ProductEntity) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ProductEntity oldItem2 = (ProductEntity) oldItem;
            ProductEntity newItem2 = (ProductEntity) newItem;
            // Two products are the same row when their id values are equal, even if price or
            // quantity changed.
            return oldItem2.id == newItem2.id;
        }
    }

    public final class CityPriceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding a row reuses the looked-up views instead of searching again.
         */
        public final ItemCitiesdrugpricesBinding binding;

        public CityPriceViewHolder(ItemCitiesdrugpricesBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

    }
}
