package ui.vault.observers;

import collections.StringUtils;

import com.valvirex.druglordmafiaempire.ui.vault.VaultFragment;

import app.game.entity.ProductEntity;

import functions.UnaryFunction;

import java.util.Comparator;
import java.util.List;

import lang.Unit;

import runtime.AbstractLambda;
import runtime.Checks;

/**
 * Receives the loaded product list and hands it to the fragment's vault adapter in name order.
 */
public final class ProductsLoadedHandler extends AbstractLambda implements UnaryFunction {
    public ProductsLoadedHandler(VaultFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final VaultFragment fragment;

    @Override
    public final Object invoke(Object o) {
        List products = (List) o;
        Checks.checkNotNullValue(products, "products");
        // Sorting here means the adapter shows products by name whatever order they were loaded
        // in.
        final var sorted_products = StringUtils.sortedWith((Iterable<? extends ProductEntity>) products, (Comparator) new ProductNameComparator());
        fragment.vaultAdapter.j((List<ProductEntity>) sorted_products);
        // Unit is returned only because the function type needs a result.
        return Unit.INSTANCE;
    }
}
