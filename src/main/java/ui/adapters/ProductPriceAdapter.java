/*
 * Shows products as price rows in a RecyclerView through ListAdapter, which diffs each submitted
 * list with CityPriceDiffCallback. onCreateViewHolder inflates a row, checks each required view in
 * turn and wraps them in an ItemCitiespricesBinding held by a CityPriceViewHolder.
 * onBindViewHolder then writes the product's name, price and quantity into that binding. The diff
 * callback decides which rows are rebound when a new list arrives.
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

import com.valvirex.druglordmafiaempire.databinding.ItemCitiespricesBinding;

import com.valvirex.druglordmafiaempire.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Read-only price list: rows show name, price and quantity, and no click listener is set.
 */
public final class ProductPriceAdapter extends ListAdapter {

    /**
     * The diff callback is fixed here; lists arrive later through ListAdapter's submitList, which
     * computes the diff off the main thread.
     */
    public ProductPriceAdapter() {
        super(new CityPriceDiffCallback());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CityPriceViewHolder holder = (CityPriceViewHolder) viewHolder;
        // getItem reads the currently submitted list, so position must fall within it; the raw
        // ListAdapter type is why the cast is needed.
        ProductEntity product = (ProductEntity) getItem(position);
        ItemCitiespricesBinding binding = holder.binding;
        binding.tvProductName.setText(product.name);
        // The price is shown in its plain String.valueOf form, with no currency sign or digit
        // grouping.
        String priceText = String.valueOf(product.currentPrice);
        binding.tvProductPrice.setText(priceText);
        // The quantity is turned into a String first, because setText with a bare int would treat
        // it as a resource id.
        binding.tvProductQuantity.setText(String.valueOf(product.quantity));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself when it lays it out.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_citiesprices, parent, false);
        // missingId always holds the view being looked up, so the exception names the first one
        // absent from the layout.
        int missingId = R.id.guidelineName;
        // guidelineName must exist in the layout but is not passed to the binding; guidelinePrice
        // is kept.
        if ((Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelineName) != null) {
            missingId = R.id.guidelinePrice;
            Guideline guidelinePrice = (Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelinePrice);
            if (guidelinePrice != null) {
                missingId = R.id.tvProductName;
                TextView tvProductName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvProductName);
                if (tvProductName != null) {
                    missingId = R.id.tvProductPrice;
                    TextView tvProductPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvProductPrice);
                    if (tvProductPrice != null) {
                        missingId = R.id.tvProductQuantity;
                        TextView tvProductQuantity = (TextView) ViewBindings.findChildViewById(itemView,
                                R.id.tvProductQuantity);
                        if (tvProductQuantity != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws.
                            ItemCitiespricesBinding binding = new ItemCitiespricesBinding((ConstraintLayout) itemView,
                                    guidelinePrice, tvProductName, tvProductPrice, tvProductQuantity);
                            return new CityPriceViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // view's resource name for the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter. It carries the row binding,
     * so onBindViewHolder reaches the views without lookups.
     */
    public final class CityPriceViewHolder extends RecyclerView.ViewHolder {
        public final ItemCitiespricesBinding binding;

        public CityPriceViewHolder(ItemCitiespricesBinding binding) {
            // binding.root is the row view that RecyclerView recycles along with this holder.
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Static, so it holds no adapter reference; ListAdapter uses it to decide which rows moved,
     * changed or stayed.
     */
    public static final class CityPriceDiffCallback extends DiffUtil.ItemCallback {
        // Same contents
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Intrinsics.areEqual is null-safe and otherwise defers to ProductEntity's equals, so
            // equal contents means whatever that equals compares.
            return Intrinsics.areEqual((ProductEntity) oldItem, (ProductEntity) newItem);
        }

        // Same product when the ids match
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            // DiffUtil calls this first, and only items judged the same here are then checked with
            // areContentsTheSame.
            ProductEntity oldProduct = (ProductEntity) oldItem;
            ProductEntity newProduct = (ProductEntity) newItem;
            // Ids are compared with ==, so a product whose price or quantity changed still counts
            // as the same product.
            return oldProduct.id == newProduct.id;
        }
    }
}
