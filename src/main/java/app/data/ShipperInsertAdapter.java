package app.data;

import app.game.entity.ShipperEntity;
import n1.h_2;
import n1.u_2;
import s1.f_2;

public final class ShipperInsertAdapter extends h_2 {
    public ShipperInsertAdapter(u_2 database) {
        super(database, 1);
    }

    // SQL executed by this adapter
    @Override public final String b() {
        // OR REPLACE overwrites a conflicting row. An id of 0 is stored as NULL through nullif(?,
        // 0).
        return "INSERT OR REPLACE INTO `shippers` (`id`,`name`,`costModifier`) VALUES (nullif(?, 0),?,?)";
    }

    // Binds the entity's columns to the statement
    @Override public final void d(f_2 statement, Object item) {
        ShipperEntity value = (ShipperEntity) item;
        // Bind order 1 to 3 must match the column list in b().
        statement.bindLong(1, value.id);
        String name = value.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2 ,name);
        }
        statement.bindLong(3, value.costModifier);
    }
}
