package ui.dialog;

import app.data.AppFlags;

public final class BalanceProvider extends y8.j_2 implements x8.a_2 {
    public static final BalanceProvider INSTANCE = new BalanceProvider();

    @Override
    public final Object d() {
        // Reads the current bank balance at each call, not a snapshot. A single shared instance
        // serves all callers.
        return AppFlags.defaults.bank;
    }

    public BalanceProvider() {
        super(0);
    }
}
