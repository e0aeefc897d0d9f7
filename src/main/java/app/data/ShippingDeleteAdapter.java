package app.data;

import app.game.entity.ShippingEntity;
import persistence.Database;
import persistence.EntityAdapter;
import sqlite.SqlStatement;

public final class ShippingDeleteAdapter extends EntityAdapter {
    public ShippingDeleteAdapter(Database database) {
        super(database, 0);
    }

    @Override
    public final void bind(SqlStatement statement, Object o) {
        // Only the id is bound, and every other field of the entity is ignored.
        statement.bindLong(1, ((ShippingEntity) o).id);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `shipping` WHERE `id` = ?";
    }
}
