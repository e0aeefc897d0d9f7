package ui.adapters;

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

/**
 * Recomputes the shipping total each time the list of items to ship changes, and shows or hides
 * the ship button.
 */
public final class PriceTotalUpdater extends Lambda implements Function1 {
    public final ShipperAdapter.ShipperViewHolder holder;
    public final ShipperAdapter adapter;
    public final BigDecimal price;
    public final ShipperEntity product;

    public PriceTotalUpdater(ShipperAdapter.ShipperViewHolder holder, ShipperAdapter adapter, BigDecimal price, ShipperEntity product) {
        super(1);
        this.holder = holder;
        this.adapter = adapter;
        this.price = price;
        this.product = product;
    }

    @Override
    public final Object invoke(Object obj) {
        List<ShippingItemsEntity> p1 = (List<ShippingItemsEntity>) obj;
        // An empty list shows 0 and hides the button (4 is View.INVISIBLE, which keeps its space).
        // The adapter's selectedIndex and totalValue stay as they were.
        if (p1.isEmpty()) {
            this.holder.binding.tvShipperPrice.setText("0");
            this.holder.binding.btnShip.setVisibility(4);
        } else {
            this.holder.binding.btnShip.setVisibility(0);
            int totalQuantityPurchased = 0;
            Iterator<ShippingItemsEntity> iterator = p1.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                totalQuantityPurchased += iterator.next().quantity;
            } while (true);
            ShipperAdapter adapter = this.adapter;
            // Holds the total quantity across all items, not a row position.
            adapter.selectedIndex = totalQuantityPurchased;
            int selectedQuantity = totalQuantityPurchased;
            ShipperEntity product = this.product;
            ShipperAdapter.ShipperViewHolder holder = this.holder;
            BigDecimal price = this.price;
            // For example, price 250, costModifier 3, quantity 4, shipperRadioButton 2 and
            // shipperPremium 5 give 2.50, 7.50, 30.00, 60.00 and finally 12.00. A shipperPremium
            // of 0 throws ArithmeticException.
            BigDecimal cost = price.divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
            Intrinsics.checkNotNullExpressionValue(cost, "price.divide(BigDecimal(\u2026 2, RoundingMode.HALF_UP)");

            BigDecimal costModifier = cost.multiply(new BigDecimal(product.costModifier));

            BigDecimal totalQuantity = costModifier.multiply(new BigDecimal(selectedQuantity));

            GameData flags = AppFlags.defaults;
            BigDecimal Visibility = totalQuantity.multiply(new BigDecimal(flags.shipperRadioButton));

            BigDecimal premium = Visibility.divide(new BigDecimal(flags.shipperPremium), RoundingMode.HALF_EVEN);

            adapter.totalValue = premium;
            TextView binding = holder.binding.tvShipperPrice;
            adapter.formatter.getClass();
            binding.setText(MoneyFormatter.format(premium));

            BigDecimal valueOf_2 = BigDecimal.valueOf(flags.money);
            Intrinsics.checkNotNullExpressionValue(valueOf_2, "valueOf(this)");
            // The button is visible only when money covers the total, with an equal amount
            // counting as enough. It may hide the button that was just shown above.
            if (valueOf_2.compareTo(adapter.totalValue) >= 0) {
                holder.binding.btnShip.setVisibility(0);
            } else {
                holder.binding.btnShip.setVisibility(4);
            }
        }
        return Unit.INSTANCE;
    }
}
