/*
 * Supplier that reads AppFlags.defaults.bank on every call, so later balance changes are seen
 * without creating a new instance.
 */
package ui.dialog;

import app.data.AppFlags;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BalanceProvider extends Lambda implements Function0 {
    public static final BalanceProvider INSTANCE = new BalanceProvider();

    @Override
    public final Object invoke() {
        return AppFlags.defaults.bank;
    }

    public BalanceProvider() {
        super(0);
    }
}
