/*
 * A Function0 over a VaultAddDialog. Each call widens item.quantity to a long and returns it
 * boxed, so the caller always gets a Long.
 */
package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The most that can go into the vault: the pocket item's quantity, read on each call.
 */
public final class VaultAmountSupplier extends Lambda implements Function0 {
    public final VaultAddDialog owner;

    public VaultAmountSupplier(VaultAddDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return (long) this.owner.item.quantity;
    }
}
