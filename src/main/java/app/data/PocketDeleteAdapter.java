package app.data;

import app.game.entity.PocketEntity;
import n1.h_2;
import n1.u_2;
import s1.f_2;

@SuppressWarnings("JavadocBlankLines")
public final class PocketDeleteAdapter extends h_2 {
    public PocketDeleteAdapter(u_2 db) {
        super(db, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `pocket` WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 stmt, Object item) {
        PocketEntity value = (PocketEntity) item;
        // Only id is bound. Which row goes depends on nothing else in the pocket.
        stmt.bindLong(1, (long)value.id);
    }
}
