package app.data;

import app.game.entity.ShipperEntity;
import n1.h_2;
import n1.u_2;
import s1.f_2;

public final class ShipperDeleteAdapter extends h_2 {

    public ShipperDeleteAdapter(u_2 database) {
        super(database, 0);
    }

    // SQL executed by this adapter
    @Override public final String b() {
        return "DELETE FROM `shippers` WHERE `id` = ?";
    }

    // Binds the entity's id to the statement
    @Override public final void d(f_2 statement, Object item) {
        // Only the id decides which row is deleted.
        statement.bindLong(1, ((ShipperEntity) item).id);
    }
}
