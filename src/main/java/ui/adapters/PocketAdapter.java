/*
 * Shows the player's pockets in a RecyclerView list and sends row actions out to listeners. As a
 * ListAdapter it diffs each submitted list with PocketDiffCallback. onCreateViewHolder inflates
 * item_pocket into an ItemPocketBinding. onBindViewHolder fills each row and attaches a
 * ShowDialogClickListener and a PocketDumpClickListener, which pass the pocket to
 * showDialogListener or pocketDumpListener. When showAvailability is set, each row also observes
 * productsLiveData through a ProductFoundFunction that shows or hides the add button. After the
 * sell dialog reports a sale through onSell, every row is redrawn.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvirex.druglordmafiaempire.R;
import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;
import com.valvirex.druglordmafiaempire.databinding.ItemPocketBinding;
import ui.dialog.SellItemDialogFragment;
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import java.util.List;
import java.util.Objects;

/**
 * Implements SellItemDialogFragment.SellListener so the sell dialog can report a sale back to the
 * adapter that owns the rows.
 */
public final class PocketAdapter extends ListAdapter implements SellItemDialogFragment.SellListener {
    public final ProductSellListener sellListener;
    public final ShowDialogListener showDialogListener;
    public final PocketDumpListener pocketDumpListener;
    /**
     * When true, rows take the add button's visibility from productsLiveData; when false,
     * onBindViewHolder sets fixed add and dump button states.
     */
    public final boolean showAvailability;
    /**
     * Read only when showAvailability is true; if it is null, no observer is attached and the
     * buttons keep whatever state they had.
     */
    public final LiveData<List<ProductEntity>> productsLiveData;
    /**
     * Owner passed to LiveData.observe, so the row observers stop getting updates once it is
     * destroyed; it must be non-null whenever productsLiveData is observed.
     */
    public final LifecycleOwner lifecycleOwner;

    /**
     * The sell listener parameter is typed as HomeFragment, so the assignment to a
     * ProductSellListener field only compiles because that fragment implements the interface.
     */
    public PocketAdapter(HomeFragment sellListener, ShowDialogListener showDialog, PocketDumpListener pocketDump, boolean showAvailability, MutableLiveData productsLiveData, LifecycleOwner lifecycleOwner) {
        super(new PocketDiffCallback());
        this.sellListener = sellListener;
        this.showDialogListener = showDialog;
        this.pocketDumpListener = pocketDump;
        this.showAvailability = showAvailability;
        this.productsLiveData = productsLiveData;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Gets the adapter along with the pocket, so the handler can refresh or resubmit this list
     * after dumping it.
     */
    public interface PocketDumpListener {
        void onPocketDump(PocketEntity pocket, PocketAdapter pocketAdapter);
    }

    /**
     * Gets the adapter along with the pocket, so the dialog opened for it can report back through
     * onSell.
     */
    public interface ShowDialogListener {
        void onShowDialog(PocketEntity pocket, PocketAdapter pocketAdapter);
    }

    public interface ProductSellListener {
        void onProductSold(ProductEntity productEntity);
    }

    @Override
    public final void onSell(PocketEntity pocket, ProductEntity productEntity) {
        // A null sell listener skips the callback, but notifyDataSetChanged() still runs after every sale.
        ProductSellListener productSellListener = this.sellListener;
        if (productSellListener != null) {
            productSellListener.onProductSold(productEntity);
        }
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pocket, viewGroup, false);
        // missingId always holds the ID about to be looked up, so a failed lookup leaves the chain
        // with that ID set; e.g. if tvPocketName is absent, the exception below names
        // tvPocketName.
        int missingId = R.id.btnDumpPocket;
        ImageView btnDumpPocket = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnDumpPocket);
        if (btnDumpPocket != null) {
            missingId = R.id.btnPocket;
            ImageView btnPocket = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnPocket);
            if (btnPocket != null) {
                missingId = R.id.guidelineName;
                // guidelineName is only checked for presence; it is not passed into the binding.
                if (((Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelineName)) != null) {
                    missingId = R.id.guidelinePrice;
                    Guideline guidelinePrice = (Guideline) ViewBindings.findChildViewById(itemView, R.id.guidelinePrice);
                    if (guidelinePrice != null) {
                        missingId = R.id.tvPocketName;
                        TextView tvPocketName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPocketName);
                        if (tvPocketName != null) {
                            missingId = R.id.tvPocketPrice;
                            TextView tvPocketPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPocketPrice);
                            if (tvPocketPrice != null) {
                                missingId = R.id.tvPocketQuantity;
                                TextView tvPocketQuantity = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPocketQuantity);
                                if (tvPocketQuantity != null) {
                                    // The holder is given this adapter, and the click listeners
                                    // later pass that same instance on through holder.adapter.
                                    return new PocketViewHolder(new ItemPocketBinding((ConstraintLayout) itemView, btnDumpPocket, btnPocket, guidelinePrice, tvPocketName, tvPocketPrice, tvPocketQuantity), this);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the numeric ID
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PocketViewHolder pocketViewHolder = (PocketViewHolder) viewHolder;
        PocketEntity pocketEntity = (PocketEntity) getItem(position);
        ItemPocketBinding itemPocketBinding = pocketViewHolder.binding;
        if (this.showAvailability) {
            // The pocket button is shown only while a matching product is on offer
            LiveData<List<ProductEntity>> liveData = this.productsLiveData;
            if (liveData != null) {
                LifecycleOwner owner = this.lifecycleOwner;
                // Fails fast if LiveData was given without a lifecycle owner, instead of calling
                // observe with null.
                Objects.requireNonNull(owner);
                // Each bind replaces the holder's observer, so only the pocket bound at this moment
                // writes to this holder.
                if (pocketViewHolder.productFound != null) {
                    liveData.removeObserver(pocketViewHolder.productFound);
                }
                pocketViewHolder.productFound = new ProductFoundFunction(pocketViewHolder, pocketEntity);
                // LiveData hands its latest list to a new observer once the owner is active, so
                // the row gets its button state without waiting for the next change.
                liveData.observe(owner, pocketViewHolder.productFound);
            }
        } else {
            // Outside availability mode the add button is always VISIBLE and the dump button
            // is GONE.
            itemPocketBinding.btnPocket.setBackgroundResource(R.drawable.ic_vaultadd);
            itemPocketBinding.btnPocket.setVisibility(View.VISIBLE);
            itemPocketBinding.btnDumpPocket.setVisibility(View.GONE);
        }
        itemPocketBinding.tvPocketName.setText(pocketEntity.name);
        itemPocketBinding.tvPocketPrice.setText(String.valueOf(pocketEntity.price));
        itemPocketBinding.tvPocketQuantity.setText(String.valueOf(pocketEntity.quantity));
        // New listeners are created on every bind, so a recycled row acts on the pocket it shows
        // now and not the one it showed before.
        itemPocketBinding.btnPocket.setOnClickListener(new ShowDialogClickListener(this, pocketEntity, pocketViewHolder));
        itemPocketBinding.btnDumpPocket.setOnClickListener(new PocketDumpClickListener(this, pocketEntity, pocketViewHolder));
    }

    /**
     * An inner class, so each holder also keeps a hidden reference to the enclosing adapter; its
     * adapter field holds the same instance that onCreateViewHolder passes in.
     */
    public final class PocketViewHolder extends RecyclerView.ViewHolder {
        public final ItemPocketBinding binding;
        public final PocketAdapter adapter;
        /** The observer that shows this row's sell button; the next bind removes it. */
        public ProductFoundFunction productFound;

        public PocketViewHolder(ItemPocketBinding binding, PocketAdapter adapter) {
            super(binding.root);
            this.binding = binding;
            this.adapter = adapter;
        }
    }

    /**
     * areContentsTheSame compares whole pockets with equals. areItemsTheSame matches pockets by
     * name alone, so two pockets with the same name are not told apart.
     */
    public static final class PocketDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Relies on PocketEntity.equals; when it returns false for two pockets already matched
            // by name, that row is rebound with the new values.
            return Objects.equals((PocketEntity) oldItem, (PocketEntity) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            PocketEntity oldPocket = (PocketEntity) oldItem;
            PocketEntity newPocket = (PocketEntity) newItem;
            // Name equality decides identity, so a pocket renamed between two submitted lists is
            // treated as one removal and one insertion rather than a change.
            return Objects.equals(oldPocket.name, newPocket.name);
        }
    }
}
