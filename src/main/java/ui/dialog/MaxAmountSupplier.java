/*
 * Kotlin no-argument function that returns the owning ShippingAddDialog's item quantity as a Long,
 * read afresh on each invoke.
 */
package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MaxAmountSupplier extends Lambda implements Function0 {
    public final ShippingAddDialog owner;
    
    public MaxAmountSupplier(ShippingAddDialog owner) {
        super(0);
        this.owner = owner;
    }
    
    @NotNull
    public final Long invoke() {
        return (long) owner.item.quantity;
    }
}
