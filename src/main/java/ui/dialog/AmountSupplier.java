/*
 * Zero-argument Kotlin function that, on every invoke, reads the owning dialog's product vault
 * count and returns it boxed as a Long.
 */
package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AmountSupplier extends Lambda implements Function0 {
    public final VaultRemoveDialog owner;


    @Override
    public final Object invoke() {
        return (long)this.owner.product.vault;
    }

    public AmountSupplier(VaultRemoveDialog owner) {
        super(0);
        this.owner = owner;
    }
}
