package app.data;

import app.game.entity.WeaponEntity;

public final class WeaponDeletionAdapter extends n1.h_2 {
    public WeaponDeletionAdapter(n1.u_2 database) {
        super(database, 0);
    }

    @Override // n1.h_2
    public final String b() {
        // Rows are matched on id alone, so the entity's other fields never affect which row goes.
        return "DELETE FROM `weapons` WHERE `id` = ?";
    }

    @Override // n1.h_2
    public final void d(s1.f_2 statement, Object obj) {
        statement.bindLong(1, ((WeaponEntity) obj).id);
    }
}
