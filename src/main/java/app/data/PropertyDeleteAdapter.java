package app.data;

import app.game.entity.PropertyEntity;
import n1.h_2;
import n1.u_2;
import s1.f_2;

public final class PropertyDeleteAdapter extends h_2 {

    public PropertyDeleteAdapter(u_2 database) {
        super(database, 0);
    }

    // SQL executed by this adapter
    @Override public final String b() {
        return "DELETE FROM `property` WHERE `id` = ?";
    }

    // Binds the entity's id to the statement
    @Override public final void d(f_2 statement, Object item) {
        // Only the id is bound, so the entity's other fields play no part in which row is deleted.
        statement.bindLong(1, ((PropertyEntity) item).id);
    }
}
