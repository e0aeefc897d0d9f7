/*
 * A one-argument Kotlin function that takes an emitted list of products, sorts a copy by name with
 * ProductNameComparator and submits it to the fragment's vault adapter, returning Unit.
 */
package ui.vault.observers;

import kotlin.collections.CollectionsKt;

import com.valvirex.druglordmafiaempire.ui.vault.VaultFragment;

import app.game.entity.ProductEntity;

import kotlin.jvm.functions.Function1;

import java.util.Comparator;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductsLoadedHandler extends Lambda implements Function1 {
    public ProductsLoadedHandler(VaultFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final VaultFragment fragment;

    @Override
    public final Object invoke(Object value) {
        List products = (List) value;
        // A null list throws here, before any sorting or adapter access.
        Intrinsics.checkNotNullExpressionValue(products, "products");
        final var sortedProducts = CollectionsKt.sortedWith((Iterable<? extends ProductEntity>) products, (Comparator) new ProductNameComparator());
        // The vault adapter is read straight from a fragment field, while the pocket adapter is
        // obtained through a lazy holder.
        fragment.vaultAdapter.submitList((List<ProductEntity>) sortedProducts);
        return Unit.INSTANCE;
    }
}
