package app.data;

import app.game.entity.LoanEntity;
import n1.h_2;
import n1.u_2;
import s1.f_2;

@SuppressWarnings("JavadocBlankLines")
public final class LoanDeleteAdapter extends h_2 {
    public LoanDeleteAdapter(u_2 db) {
        super(db, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `loans` WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 stmt, Object item) {
        LoanEntity value = (LoanEntity) item;
        // Only id is bound, so no other field of the loan affects which row goes.
        stmt.bindLong(1, (long)value.id);
    }
}
