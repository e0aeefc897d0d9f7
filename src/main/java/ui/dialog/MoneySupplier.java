package ui.dialog;

import app.data.AppFlags;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns AppFlags.defaults.money as read at call time, not when built.
 */
public final class MoneySupplier extends Lambda implements Function0 {
    public static final MoneySupplier DEFAULT_VALUE = new MoneySupplier();

    public MoneySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppFlags.defaults.money;
    }
}
