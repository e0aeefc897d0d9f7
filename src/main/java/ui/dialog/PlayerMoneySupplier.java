/*
 * Gives a watcher a live view of AppFlags.defaults.money. The value is returned boxed, as
 * Function0 requires, and any change to money shows up on the next call.
 */
package ui.dialog;

import app.data.AppFlags;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the player's money, read fresh on each call. The shared INSTANCE holds no state, so
 * one object serves all callers.
 */
public final class PlayerMoneySupplier extends Lambda implements Function0 {
    public static final PlayerMoneySupplier INSTANCE = new PlayerMoneySupplier();

    @Override
    public final Object invoke() {
        return AppFlags.defaults.money;
    }

    public PlayerMoneySupplier() {
        super(0);
    }
}
