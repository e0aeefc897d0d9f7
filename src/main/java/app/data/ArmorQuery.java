/*
 * Runs the bound Room statement against the DAO's database and maps each row to a WeaponEntity,
 * keeping cursor order. Column positions are found by name before the loop, each row's values are
 * copied into locals, and the cursor is closed in a finally block. The statement is released only
 * in finalize, so call may run several times on it.
 */
package app.data;

import android.database.Cursor;
import androidx.room.util.DBUtil;
import app.game.entity.WeaponEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Reads every armor row into a list of WeaponEntity. An empty result gives an empty list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArmorQuery implements Callable {
    // Supplies the database that the statement runs against.
    public final WeaponDaoImpl dao;

    // Owned by this query: it is released in finalize, not after call.
    public final RoomSQLiteQuery statement;

    public ArmorQuery(WeaponDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // No cancellation signal is passed, so once started the query runs to the end.
        Cursor _cursor = DBUtil.query(dao.database, statement, false, null);

        try {
            // Positions are resolved by name once, so SELECT * column order does not matter.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");

            // A column missing from the result makes getColumnIndexOrThrow throw before the list
            // is built; the finally block still closes the cursor.
            int _cursorIndexOfMaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAmount");
            int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int _cursorIndexOfDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "damage");
            int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            // Sized to the row count so adding never regrows the list.
            List<WeaponEntity> _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                // id and the numeric columns have no null check; only name and type go through
                // isNull.
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;

                // Both name and type may be NULL. Each is checked on its own and maps to null.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                final String _tmpType;

                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }

                final int _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                final int _tmpMaxAmount = _cursor.getInt(_cursorIndexOfMaxAmount);
                final int _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                final int _tmpDamage = _cursor.getInt(_cursorIndexOfDamage);
                // premium is read as an int, like the other numeric columns.
                final int _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
                // Here name and type come right after id, unlike the other entities, which take
                // name last.
                _result.add(new WeaponEntity(_tmpId, _tmpName, _tmpType, _tmpPrice, _tmpMaxAmount, _tmpAmount, _tmpDamage, _tmpPremium));
            }

            // Rows come back in the order the statement yields them.
            return _result;
        } finally {
            // The cursor is closed on every path, including a failed read.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Runs only when the garbage collector finalizes this object, not at any fixed point after
        // call.
        statement.release();
    }
}
