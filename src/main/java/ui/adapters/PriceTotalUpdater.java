/*
 * Callback that prices shipping of the current item list with one shipper row. It sums item
 * quantities and derives the price from distance, the shipper's costModifier and the shared
 * shipperRadioButton and shipperPremium values. It stores quantity and price in the adapter, shows
 * the formatted price, and shows the ship button only when the player's money covers it.
 */
package ui.adapters;

import android.view.View;
import android.widget.TextView;

import app.data.AppFlags;
import app.data.GameData;
import app.game.entity.ShipperEntity;
import app.game.entity.ShippingItemsEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.MoneyFormatter;

public final class PriceTotalUpdater extends Lambda implements Function1 {
    public final ShipperAdapter.ShipperViewHolder holder;
    public final ShipperAdapter adapter;
    public final BigDecimal distance;
    public final ShipperEntity shipper;

    public PriceTotalUpdater(ShipperAdapter.ShipperViewHolder holder, ShipperAdapter adapter, BigDecimal distance, ShipperEntity shipper) {
        super(1);
        this.holder = holder;
        this.adapter = adapter;
        this.distance = distance;
        this.shipper = shipper;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast is unchecked, so a list of another element type fails only when an element is
        // read.
        List<ShippingItemsEntity> items = (List<ShippingItemsEntity>) value;
        // An empty list shows 0 and hides the button (View.INVISIBLE keeps its space).
        // The adapter's totalQuantity and totalValue stay as they were.
        if (items.isEmpty()) {
            this.holder.binding.tvShipperPrice.setText("0");
            this.holder.binding.btnShip.setVisibility(View.INVISIBLE);
        } else {
            // The button is made visible here first, then the money check below decides its final
            // state.
            this.holder.binding.btnShip.setVisibility(View.VISIBLE);
            int totalQuantityPurchased = 0;
            Iterator<ShippingItemsEntity> iterator = items.iterator();
            // Sums quantities in int arithmetic: items of 3 and 5 give 8, which becomes
            // adapter.totalQuantity.
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                totalQuantityPurchased += iterator.next().quantity;
            } while (true);
            ShipperAdapter adapter = this.adapter;
            // totalQuantity is set before the price is computed, so it is updated even if the
            // division below throws.
            adapter.totalQuantity = totalQuantityPurchased;
            int selectedQuantity = totalQuantityPurchased;
            ShipperEntity shipper = this.shipper;
            ShipperAdapter.ShipperViewHolder holder = this.holder;
            BigDecimal distance = this.distance;
            // For example, distance 250, costModifier 3, quantity 4, shipperRadioButton 2 and
            // shipperPremium 5 give 2.50, 7.50, 30.00, 60.00 and finally 12.00. A shipperPremium
            // of 0 throws ArithmeticException.
            BigDecimal distanceCost = distance.divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
            Intrinsics.checkNotNullExpressionValue(distanceCost, "price.divide(BigDecimal(\u2026 2, RoundingMode.HALF_UP)");

            BigDecimal unitCost = distanceCost.multiply(new BigDecimal(shipper.costModifier));

            BigDecimal quantityCost = unitCost.multiply(new BigDecimal(selectedQuantity));

            GameData flags = AppFlags.defaults;
            BigDecimal shipperCost = quantityCost.multiply(new BigDecimal(flags.shipperRadioButton));

            // The result keeps the dividend's scale of two decimals, rounded half-even, so 60.00
            // divided by 7 gives 8.57.
            BigDecimal total = shipperCost.divide(new BigDecimal(flags.shipperPremium), RoundingMode.HALF_EVEN);

            adapter.totalValue = total;
            TextView priceText = holder.binding.tvShipperPrice;
            // getClass() only dereferences the formatter; format itself is called statically.
            adapter.formatter.getClass();
            priceText.setText(MoneyFormatter.format(total));

            // compareTo ignores scale, so money exactly equal to the total counts as enough: 12
            // against 12.00 shows the button.
            BigDecimal money = BigDecimal.valueOf(flags.money);
            Intrinsics.checkNotNullExpressionValue(money, "valueOf(this)");
            if (money.compareTo(adapter.totalValue) >= 0) {
                holder.binding.btnShip.setVisibility(View.VISIBLE);
            } else {
                holder.binding.btnShip.setVisibility(View.INVISIBLE);
            }
        }
        return Unit.INSTANCE;
    }
}
