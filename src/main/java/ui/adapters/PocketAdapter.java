package ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.druglordmafiaempire.R;
import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;
import com.valvirex.druglordmafiaempire.databinding.ItemPocketBinding;
import ui.dialog.SellItemDialogFragment;
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import java.util.List;
import java.util.Objects;

/**
 * Adapter for the pocket list. As a SellItemDialogFragment.SellListener it receives sales
 * completed in the dialog, and each row can open that dialog or dump the pocket.
 */
public final class PocketAdapter extends androidx.recyclerview.widget.v_2 implements SellItemDialogFragment.SellListener {
    public final ProductSellListener sellListener;
    public final ShowDialogListener showDialogListener;
    public final PocketDumpListener pocketDumpListener;
    public final boolean showAvailability;
    public final LiveData<List<ProductEntity>> productsLiveData;
    public final androidx.lifecycle.q_2 lifecycleOwner;

    /**
     * HomeFragment is stored as the ProductSellListener. productsLiveData and lifecycleOwner are
     * used only when showAvailability is true. In that mode lifecycleOwner must be non-null
     * whenever productsLiveData is.
     */
    public PocketAdapter(HomeFragment sellLister, ShowDialogListener showDialog, PocketDumpListener pocketDump, boolean showAvailability, androidx.lifecycle.w_2 productsLiveData, p0_2 lifecycleOwner) {
        super(new PocketDiffCallback());
        this.sellListener = sellLister;
        this.showDialogListener = showDialog;
        this.pocketDumpListener = pocketDump;
        this.showAvailability = showAvailability;
        this.productsLiveData = productsLiveData;
        this.lifecycleOwner = lifecycleOwner;
    }

    public interface PocketDumpListener {
        void onPocketDump(PocketEntity pocket, PocketAdapter pocketAdapter);
    }

    public interface ShowDialogListener {
        void onShowDialog(PocketEntity pocket, PocketAdapter pocketAdapter);
    }

    public interface ProductSellListener {
        void onProductSold(ProductEntity productEntity);
    }

    @Override
    public final void onSell(PocketEntity pocket, ProductEntity productEntity) {
        // A null sell listener skips the callback, but f() still runs after every sale.
        ProductSellListener productSellListener = this.sellListener;
        if (productSellListener != null) {
            productSellListener.onProductSold(productEntity);
        }
        f();
    }

    @Override
    public final RecyclerView.a0 h(RecyclerView viewGroup) {
        View itemView = androidx.lifecycle.a0.c(viewGroup, "parent", R.layout.item_pocket, viewGroup, false);
        int missingId = R.id.btnDumpPocket;
        ImageView imageView = (ImageView) androidx.appcompat.widget.o_2.e(itemView, R.id.btnDumpPocket);
        if (imageView != null) {
            missingId = R.id.btnPocket;
            ImageView imageView2 = (ImageView) androidx.appcompat.widget.o_2.e(itemView, R.id.btnPocket);
            if (imageView2 != null) {
                missingId = R.id.guidelineName;
                if (((Guideline) androidx.appcompat.widget.o_2.e(itemView, R.id.guidelineName)) != null) {
                    missingId = R.id.guidelinePrice;
                    Guideline guideline = (Guideline) androidx.appcompat.widget.o_2.e(itemView, R.id.guidelinePrice);
                    if (guideline != null) {
                        missingId = R.id.tvPocketName;
                        TextView textView = (TextView) androidx.appcompat.widget.o_2.e(itemView, R.id.tvPocketName);
                        if (textView != null) {
                            missingId = R.id.tvPocketPrice;
                            TextView textView2 = (TextView) androidx.appcompat.widget.o_2.e(itemView, R.id.tvPocketPrice);
                            if (textView2 != null) {
                                missingId = R.id.tvPocketQuantity;
                                TextView textView3 = (TextView) androidx.appcompat.widget.o_2.e(itemView, R.id.tvPocketQuantity);
                                if (textView3 != null) {
                                    return new PocketViewHolder(new ItemPocketBinding((ConstraintLayout) itemView, imageView, imageView2, guideline, textView, textView2, textView3), this);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void g(RecyclerView.a0 viewHolder, int position) {
        PocketViewHolder pocketViewHolder = (PocketViewHolder) viewHolder;
        PocketEntity pocketEntity = (PocketEntity) i(position);
        ItemPocketBinding itemPocketBinding = pocketViewHolder.binding;
        // In availability mode btnPocket's visibility is set later by the observer, not here, and
        // btnDumpPocket's visibility is left as it is.
        if (this.showAvailability) {
            // The pocket button is shown only while a matching product is on offer
            LiveData<List<ProductEntity>> liveData = this.productsLiveData;
            if (liveData != null) {
                androidx.lifecycle.q_2 owner = this.lifecycleOwner;
                // Throws if the adapter was built with productsLiveData but without a lifecycle
                // owner.
                Objects.requireNonNull(owner);
                // A new observer is added on every bind. Each one writes to this holder using the
                // pocket bound at this moment.
                liveData.e(owner, new ProductFoundFunction(pocketViewHolder, pocketEntity));
            }
        } else {
            // Outside availability mode the add button is always VISIBLE (0) and the dump button
            // is GONE (8).
            itemPocketBinding.btnPocket.setBackgroundResource(R.drawable.ic_vaultadd);
            itemPocketBinding.btnPocket.setVisibility(0);
            itemPocketBinding.btnDumpPocket.setVisibility(8);
        }
        itemPocketBinding.tvPocketName.setText(pocketEntity.name);
        itemPocketBinding.tvPocketPrice.setText(String.valueOf(pocketEntity.price));
        itemPocketBinding.tvPocketQuantity.setText(String.valueOf(pocketEntity.quantity));
        // Click listeners are replaced on every bind, so a recycled holder reports the pocket it
        // currently shows.
        itemPocketBinding.btnPocket.setOnClickListener(new ShowDialogClickListener(this, pocketEntity, pocketViewHolder));
        itemPocketBinding.btnDumpPocket.setOnClickListener(new PocketDumpClickListener(this, pocketEntity, pocketViewHolder));
    }

    public final class PocketViewHolder extends RecyclerView.a0 {
        public final ItemPocketBinding binding;
        public final PocketAdapter adapter;

        public PocketViewHolder(ItemPocketBinding binding, PocketAdapter adapter) {
            super(binding.root);
            this.binding = binding;
            this.adapter = adapter;
        }
    }

    /**
     * a compares whole pockets with equals. b matches pockets by name alone, so two pockets with
     * the same name are not told apart.
     */
    public static final class PocketDiffCallback extends androidx.recyclerview.widget.q_2.e {
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            return Objects.equals((PocketEntity) oldItem, (PocketEntity) newItem);
        }

        @Override
        public final boolean b(Object oldItem, Object newItem) {
            PocketEntity oldPocket = (PocketEntity) oldItem;
            PocketEntity newPocket = (PocketEntity) newItem;
            return Objects.equals(oldPocket.name, newPocket.name);
        }
    }
}
