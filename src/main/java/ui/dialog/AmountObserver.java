package ui.dialog;

import app.game.entity.WeaponEntity;

public final class AmountObserver implements androidx.lifecycle.x_2 {
    public final NoScentDialog owner;

    @Override
    public final void b(Object value) {
        WeaponEntity it = (WeaponEntity) value;
        NoScentDialog dialog = this.owner;
        y8.i.e(dialog, "this$0");
        // A null weapon row publishes 0 instead of throwing.
        dialog.cansLiveData.k(it != null ? it.amount : 0);
    }

    public AmountObserver(NoScentDialog owner) {
        super();
        this.owner = owner;
    }
}
