/*
 * Callback given a city's product list that sets the row's info button to the ic_vaulthave image
 * when the list has any entries. An empty list changes nothing, so whatever image the button had
 * stays.
 */
package ui.adapters;

import com.valvirex.druglordmafiaempire.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VaultImageUpdater extends Lambda implements Function1 {
    public final CityListAdapter.CityViewHolder holder;

    public VaultImageUpdater(CityListAdapter.CityViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        List products = (List) value;
        Intrinsics.checkNotNullExpressionValue(products, "products");
        boolean notEmptyVault = !products.isEmpty();
        if (notEmptyVault) {
            holder.binding.btnCityInfo.setImageResource(R.drawable.ic_vaulthave);
        }
        return Unit.INSTANCE;
    }
}
