/*
 * Copies each delivered weapon row's amount into the owning NoScentDialog's cansLiveData; a null
 * row publishes 0.
 */
package ui.dialog;

import app.game.entity.WeaponEntity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AmountObserver implements Observer {
    public final NoScentDialog owner;

    @Override
    public final void onChanged(Object value) {
        WeaponEntity it = (WeaponEntity) value;
        NoScentDialog dialog = this.owner;
        // A null owner fails this Kotlin check with an exception before setValue runs.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.cansLiveData.setValue(it != null ? it.amount : 0);
    }

    public AmountObserver(NoScentDialog owner) {
        super();
        this.owner = owner;
    }
}
