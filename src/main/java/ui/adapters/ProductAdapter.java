/*
 * Lists market products and lets the player start a purchase from each row. Submitted lists are
 * diffed by product id. onCreateViewHolder inflates item_product into an ItemProductBinding.
 * onBindViewHolder shows the name, price, stock and the price change since lastPrice, plus a buy
 * button whose visibility depends on money, capacity and inventory in AppFlags.defaults and on the
 * product's stock. Clicks go through ProductBuyClickListener to the listener, and the dialog
 * callbacks onBuy and onSelected redraw every row so the buy buttons follow the new totals.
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

import com.valvirex.druglordmafiaempire.R;
import app.data.AppFlags;
import app.game.entity.ProductEntity;
import com.valvirex.druglordmafiaempire.databinding.ItemProductBinding;
import ui.dialog.BuyItemDialog;
import ui.dialog.SellItemDialogFragment;
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import java.util.Objects;

/**
 * Implements both dialog callbacks so the buy and sell dialogs can report back to the adapter
 * whose rows they came from.
 */
public final class ProductAdapter extends ListAdapter implements BuyItemDialog.BuyItemListener, SellItemDialogFragment.SellItemListener {
    public final ProductListener listener;

    public ProductAdapter(HomeFragment listener) {
        super(new ProductDiffCallback());
        this.listener = listener;
    }

    public interface ProductListener {
        void onProductSell(ProductEntity product, ProductAdapter productAdapter);
        void onProductBuy(ProductEntity product);
    }

    @Override
    public final void onBuy(ProductEntity entity) {
        // The listener is told first and every row is rebound after, so each buy button reads
        // AppFlags.defaults again once the purchase has been handled.
        listener.onProductBuy(entity);
        notifyDataSetChanged();
    }

    @Override
    public final void onSelected(ProductEntity entity) {
        // Only redraws the rows; the selected product itself is not used here.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false);
        // missingId tracks the view being looked up, so the exception below names the first view
        // that is absent.
        int missingId = R.id.btnBuyProduct;
        ImageView btnBuyProduct = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBuyProduct);
        if (btnBuyProduct != null) {
            missingId = R.id.guidelinePrice;
            // guidelinePrice is only checked for presence; it is not passed into the binding.
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelinePrice)) != null) {
                missingId = R.id.imageViewArrow;
                ImageView imageViewArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewArrow);
                if (imageViewArrow != null) {
                    missingId = R.id.tvPercent;
                    TextView tvPercent = (TextView) ViewBindings.findChildViewById(view, R.id.tvPercent);
                    if (tvPercent != null) {
                        missingId = R.id.tvProductName;
                        TextView tvProductName = (TextView) ViewBindings.findChildViewById(view, R.id.tvProductName);
                        if (tvProductName != null) {
                            missingId = R.id.tvProductPrice;
                            TextView tvProductPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvProductPrice);
                            if (tvProductPrice != null) {
                                missingId = R.id.tvProductQuantity;
                                TextView tvProductQuantity = (TextView) ViewBindings.findChildViewById(view, R.id.tvProductQuantity);
                                if (tvProductQuantity != null) {
                                    return new ProductViewHolder(new ItemProductBinding((ConstraintLayout) view, btnBuyProduct, imageViewArrow, tvPercent, tvProductName, tvProductPrice, tvProductQuantity), this);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ItemProductBinding binding;
        public final ProductAdapter adapter;

        public ProductViewHolder(ItemProductBinding binding, ProductAdapter adapter) {
            super(binding.root);
            this.binding = binding;
            this.adapter = adapter;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
        ProductEntity productEntity = (ProductEntity) getItem(position);
        // A lastPrice of 0 skips the change display, which also keeps the division below from
        // dividing by zero.
        if (productEntity.lastPrice != 0) {
            productViewHolder.binding.imageViewArrow.setVisibility(View.VISIBLE);
            productViewHolder.binding.tvPercent.setVisibility(View.VISIBLE);
            // The change is (current − last) / last × 100, truncated toward zero by the int cast:
            // current 120 and last 100 give "20%", current 80 and last 100 give "-20%", and
            // current 101 and last 300 give -66.33, shown as "-66%".
            productViewHolder.binding.tvPercent.setText(((int) ((((double) productEntity.currentPrice - productEntity.lastPrice) / productEntity.lastPrice) * 100)) + "%");
            if (productEntity.currentPrice > productEntity.lastPrice) {
                productViewHolder.binding.imageViewArrow.setImageResource(R.drawable.ic_arrowup);
            } else if (productEntity.currentPrice < productEntity.lastPrice) {
                productViewHolder.binding.imageViewArrow.setImageResource(R.drawable.ic_arrowdown);
            } else {
                // Equal prices hide both the arrow and the percent but keep their space
                // (INVISIBLE).
                productViewHolder.binding.imageViewArrow.setVisibility(View.INVISIBLE);
                productViewHolder.binding.tvPercent.setVisibility(View.INVISIBLE);
            }
        } else {
            // Reset on every bind because holders are reused, so a row never keeps an arrow from a
            // product it showed earlier.
            productViewHolder.binding.imageViewArrow.setVisibility(View.INVISIBLE);
            productViewHolder.binding.tvPercent.setVisibility(View.INVISIBLE);
        }
        productViewHolder.binding.tvProductName.setText(productEntity.name);
        productViewHolder.binding.tvProductPrice.setText(String.valueOf(productEntity.currentPrice));
        productViewHolder.binding.tvProductQuantity.setText(String.valueOf(productEntity.quantity));
        ImageView buyButton = productViewHolder.binding.btnBuyProduct;
        // Buying needs enough money, stock and free inventory space
        if (AppFlags.defaults.money < productEntity.currentPrice || productEntity.quantity <= 0 || AppFlags.defaults.capacity <= AppFlags.defaults.inventoryAmount) {
            buyButton.setVisibility(View.INVISIBLE);
        } else {
            buyButton.setVisibility(View.VISIBLE);
            // The listener is attached only in the visible branch; an INVISIBLE view takes no
            // clicks, so a listener left from an earlier bind is never reached while hidden.
            buyButton.setOnClickListener(new ProductBuyClickListener(this, productEntity, productViewHolder));
        }
    }

    /**
     * areContentsTheSame compares whole products with equals; areItemsTheSame matches by id.
     */
    public static final class ProductDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Objects.equals((ProductEntity) oldItem, (ProductEntity) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ProductEntity oldProduct = (ProductEntity) oldItem;
            ProductEntity newProduct = (ProductEntity) newItem;
            // Matching by id lets a price or quantity change update the existing row in place
            // rather than replace it.
            return oldProduct.id == newProduct.id;
        }
    }
}
