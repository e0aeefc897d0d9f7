package ui.dialog;

import x8.NoArgFunction;
import y8.LambdaBase;

public final class AmountSupplier extends LambdaBase implements NoArgFunction {
    public final VaultRemoveDialog owner;


    /**
     * Reads owner.product.vault on every call and returns it as a boxed Long, so later changes to
     * the vault count are picked up.
     */
    @Override
    public final Object invoke() {
        return (long)this.owner.product.vault;
    }

    public AmountSupplier(VaultRemoveDialog owner) {
        super(0);
        this.owner = owner;
    }
}
