/*
 * Shows selectable shippers in a RecyclerView and, for each row, keeps a LiveData observer on the
 * shipping items that feeds a PriceTotalUpdater. Each bind works out the distance from
 * AppFlags.defaults.currentCity to destinationCity via CityDistances. It then swaps the row's
 * previous observer for a new one carrying that distance and the shipper, fills the name and trust
 * text, and wires the ship button. Tapping the button hands the shipper to clickListener through
 * ShipperClickListener. destinationCity must be set before rows bind, because the distance is
 * captured at bind time; totalValue and totalQuantity are public mutable fields that
 * PriceTotalUpdater can reach through the adapter reference it receives.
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
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvirex.druglordmafiaempire.R;
import app.core.MoneyFormatter;
import app.data.AppFlags;
import app.data.CityDistances;
import app.game.entity.ShipperEntity;
import app.game.entity.ShippingItemsEntity;
import app.gamedata.ShipperChoiceListener;
import app.viewmodel.ShippingItemsViewModel;
import app.viewmodel.ShippingViewModel;
import com.valvirex.druglordmafiaempire.ui.shipping.ShippingFragment;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import com.valvirex.druglordmafiaempire.databinding.ItemShipperBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShipperAdapter extends ListAdapter {
    /**
     * Observed per row rather than once for the whole list; it may be null, in which case no price
     * observers are attached.
     */
    public final LiveData<List<ShippingItemsEntity>> shippingItems;
    public final LifecycleOwner lifecycleOwner;
    public final ShippingViewModel shippingViewModel;
    public final ShippingItemsViewModel shippingItemsViewModel;
    public final ShipperListener listener;
    /**
     * Receives the chosen shipper when a row's ship button is tapped, via ShipperClickListener.
     */
    public final ShipperChoiceListener clickListener;

    public final MoneyFormatter formatter;
    /**
     * Both totals start at zero and are not changed by any code in this class; PriceTotalUpdater
     * receives the adapter and so can reach them.
     */
    public BigDecimal totalValue;
    public int totalQuantity;
    /**
     * Read on each bind, so rows bound before it changes keep their old distance until they are
     * rebound.
     */
    public String destinationCity;

    public final class ShipperViewHolder extends RecyclerView.ViewHolder {
        public final ItemShipperBinding binding;
        /** The observer that keeps this row's total; the next bind removes it. */
        public FunctionObserver priceTotal;

        public ShipperViewHolder(ItemShipperBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public interface ShipperListener {

        void onShipperSelected();

        void onRefresh();
    }

    public ShipperAdapter(
            LiveData<List<ShippingItemsEntity>> shippingItems,
            LifecycleOwner lifecycleOwner,
            ShippingViewModel shippingViewModel,
            ShippingItemsViewModel shippingItemsViewModel,
            ShippingFragment listener,
            ShippingFragment clickListener) {
        // The listener and clickListener arguments are both ShippingFragment, which must therefore
        // implement ShipperListener and ShipperChoiceListener.
        super(new ShipperDiffCallback());
        this.shippingItems = shippingItems;
        this.lifecycleOwner = lifecycleOwner;
        this.shippingViewModel = shippingViewModel;
        this.shippingItemsViewModel = shippingItemsViewModel;
        this.listener = listener;
        this.clickListener = clickListener;
        // destinationCity starts non-null because distanceTo uses it directly as a map key.
        this.destinationCity = "";
        this.totalValue =
                BigDecimal.ZERO;
        this.formatter = new MoneyFormatter(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself and rejects ones
        // already attached.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipper, parent, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.btnShip;
        ImageView btnShip = (ImageView) ViewBindings.findChildViewById(view, R.id.btnShip);
        if (btnShip != null) {
            missingId = R.id.guidelineCenter;
            // The three guidelines are only checked for presence and are not passed to the
            // binding.
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineCenter) != null) {
                missingId = R.id.guidelineName;
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineName) != null) {
                    missingId = R.id.guidelinePrice;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelinePrice) != null) {
                        missingId = R.id.tvShipperName;
                        TextView tvShipperName = (TextView) ViewBindings.findChildViewById(view, R.id.tvShipperName);
                        if (tvShipperName != null) {
                            missingId = R.id.tvShipperPrice;
                            TextView tvShipperPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvShipperPrice);
                            if (tvShipperPrice != null) {
                                missingId = R.id.tvShipperTrust;
                                TextView tvShipperTrust = (TextView) ViewBindings.findChildViewById(view, R.id.tvShipperTrust);
                                if (tvShipperTrust != null) {
                                    ItemShipperBinding binding = new ItemShipperBinding((ConstraintLayout) view, btnShip,
                                            tvShipperName, tvShipperPrice, tvShipperTrust);
                                    return new ShipperViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that returned null, for example tvShipperPrice if
        // every view up to tvShipperName was found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Distance value from the current city to destinationCity, read from CityDistances. Returns 0.0
     * when the current city has no table or destinationCity is not a key in it.
     */
    public static double distanceTo(String destinationCity) {
        // The outer map is keyed by the player's current city and the inner one by destination;
        // for example, an inner entry of 120 for the destination returns 120.0.
        HashMap<String, Integer> distanceMap = CityDistances.distances.get(AppFlags.defaults.currentCity);
        if (distanceMap != null) {
            Integer value = distanceMap.get(destinationCity);
            return value != null ? value.doubleValue() : 0.0;
        }
        return 0.0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShipperViewHolder holder = (ShipperViewHolder) viewHolder;
        ShipperEntity shipper = (ShipperEntity) getItem(position);
        // Going through String.valueOf builds the BigDecimal from the decimal text, so 120.0
        // becomes 120.0 with scale 1 rather than the exact binary expansion that new
        // BigDecimal(double) gives for fractional values.
        BigDecimal distance = new BigDecimal(String.valueOf(distanceTo(destinationCity)));

        // Each bind replaces the row's observer of shippingItems tied to lifecycleOwner.
        // PriceTotalUpdater gets this row's holder, the adapter, the distance and the shipper.
        if (shippingItems != null) {
            if (holder.priceTotal != null) {
                // Without this removal, a recycled holder would keep its old observer, and updates
                // for a previous shipper would keep arriving alongside the new one.
                shippingItems.removeObserver(holder.priceTotal);
            }
            holder.priceTotal = new FunctionObserver(
                    new PriceTotalUpdater( holder, this, distance, shipper));
            // Registration is tied to lifecycleOwner, so LiveData stops delivering to this
            // observer while that owner is inactive and drops it when the owner is destroyed.
            shippingItems.observe(lifecycleOwner, holder.priceTotal);
        }

        ItemShipperBinding binding = holder.binding;
        binding.tvShipperName.setText(shipper.name);
        String trustText = "";
        // Only these four exact names get a trust figure from AppFlags.defaults with a '%' suffix.
        // Any other name leaves the trust text empty.
        switch(shipper.name) {
            // shipper.name must not be null, as switching on a null String throws
            // NullPointerException.
            case "UPX":
                trustText = new StringBuilder().append(AppFlags.defaults.shipper1SuccessRate).append('%').toString();
                break;
            // The rates do not follow case order: UPX reads shipper1SuccessRate, FEDIX shipper2,
            // GLX shipper3 and DHX shipper4.
            case "DHX":
                trustText = new StringBuilder().append(AppFlags.defaults.shipper4SuccessRate).append('%').toString();
                break;
            case "GLX":
                trustText = new StringBuilder().append(AppFlags.defaults.shipper3SuccessRate).append('%').toString();
                break;
            case "FEDIX":
                trustText = new StringBuilder().append(AppFlags.defaults.shipper2SuccessRate).append('%').toString();
                break;
        }

        binding.tvShipperTrust.setText(trustText);

        // A new listener on each bind carries this position's shipper, so a recycled button
        // reports the row it currently shows.
        ShipperClickListener shipperClickListener = new ShipperClickListener(this,shipper);

        binding.btnShip.setOnClickListener(shipperClickListener);
    }



    /**
     * areItemsTheSame treats two entries as the same row only when their ids are equal.
     * areContentsTheSame passes both entities to Intrinsics.areEqual.
     */
    public static final class ShipperDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Whole-entity equality decides whether an existing row is rebound, and a rebind
            // replaces that row's price observer.
            return Intrinsics.areEqual((ShipperEntity) oldItem, (ShipperEntity) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ShipperEntity oldShipper = (ShipperEntity) oldItem;
            ShipperEntity newShipper = (ShipperEntity) newItem;

            return oldShipper.id == newShipper.id;
        }
    }
}
