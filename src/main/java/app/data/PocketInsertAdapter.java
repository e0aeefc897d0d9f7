package app.data;

import app.game.entity.PocketEntity;
import n1.h_2;
import n1.u_2;
import s1.f_2;

@SuppressWarnings("JavadocBlankLines")
public final class PocketInsertAdapter extends h_2 {

    public PocketInsertAdapter(u_2 db) {
        super(db, 1);
    }

    @Override
    public final String b() {
        // nullif(?, 0) turns an id of 0 into NULL. OR REPLACE swaps out a row that clashes on a
        // unique key rather than failing.
        return "INSERT OR REPLACE INTO `pocket` (`id`,`name`,`price`,`quantity`,`totalSpent`,`totalQuantityBought`,`averagePrice`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 stmt, Object item) {
        PocketEntity value = (PocketEntity) item;
        // Binding indexes start at 1 and must follow the column order in b().
        stmt.bindLong(1, (long)value.id);

        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }

        stmt.bindLong(3, (long)value.price);
        stmt.bindLong(4, (long)value.quantity);
        stmt.bindLong(5, (long)value.totalSpent);
        stmt.bindLong(6, (long)value.totalQuantityBought);
        stmt.bindLong(7, (long)value.averagePrice);
    }
}
