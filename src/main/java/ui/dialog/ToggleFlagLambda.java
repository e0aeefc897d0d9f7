/*
 * Kotlin one-argument function that stores its boolean argument in the owning ShippingAddDialog's
 * hasInitialAmount and returns Unit.
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ToggleFlagLambda extends Lambda implements Function1 {
    public final ShippingAddDialog owner;
    
    public ToggleFlagLambda(ShippingAddDialog owner) {
        super(1);
        this.owner = owner;
    }
    
    @NotNull
    public final Object invoke(Object value) {
        // The argument must be a Boolean; unboxing a null throws NullPointerException.
        boolean hasInitAmount = (boolean) value;
        owner.hasInitialAmount = hasInitAmount;
        return Unit.INSTANCE;
    }
}
