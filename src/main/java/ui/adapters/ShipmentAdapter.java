/*
 * Shows ShippingEntity rows in a RecyclerView. Each list handed to this ListAdapter is diffed by
 * ShipmentDiffCallback, which matches rows by id and then compares them with equals to decide
 * whether a row is rebound. onCreateViewHolder inflates item_shipment, and ShipmentViewHolder
 * looks up its three text views once per row view. onBindViewHolder then fills those views from
 * the entity at that position.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.game.entity.ShippingEntity;

import com.valvirex.druglordmafiaempire.R;

/**
 * Read-only rows of the shipments in transit (ShipmentFragment): product and quantity, shipper and
 * route, days left.
 */
public final class ShipmentAdapter extends ListAdapter<ShippingEntity, ShipmentAdapter.ShipmentViewHolder> {

    public ShipmentAdapter() {
        // The diff callback is fixed at construction, so every list submitted later is compared
        // with the same id and equals rules.
        super(new ShipmentDiffCallback());
    }

    @Override
    public ShipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; parent is
        // passed only so the layout's parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipment, parent, false);
        return new ShipmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShipmentViewHolder holder, int position) {
        ShippingEntity shipment = getItem(position);
        // The quantity comes first, then a space, then the product name; for example, a quantity
        // of 12 shows as 12 followed by the name.
        holder.product.setText(shipment.quantity + " " + shipment.shippingProductName);
        holder.route.setText(shipment.shipperName + ": " + shipment.fromCity + " -> " + shipment.toCity);
        // String.valueOf is needed because setText with a plain int would look the number up as a
        // string resource id.
        holder.days.setText(String.valueOf(shipment.daysLeft));
    }

    public static final class ShipmentViewHolder extends RecyclerView.ViewHolder {
        public final TextView product;
        public final TextView route;
        public final TextView days;

        public ShipmentViewHolder(View view) {
            super(view);
            product = view.findViewById(R.id.tvShipmentProduct);
            route = view.findViewById(R.id.tvShipmentRoute);
            days = view.findViewById(R.id.tvShipmentDays);
        }
    }

    public static final class ShipmentDiffCallback extends DiffUtil.ItemCallback<ShippingEntity> {
        @Override
        public boolean areItemsTheSame(ShippingEntity oldItem, ShippingEntity newItem) {
            // Rows are matched by id with ==, so a changed row that keeps its id is rebound in
            // place instead of being removed and inserted.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(ShippingEntity oldItem, ShippingEntity newItem) {
            // This is asked only for pairs that areItemsTheSame matched, and the row is rebound
            // when equals returns false.
            return oldItem.equals(newItem);
        }
    }
}
