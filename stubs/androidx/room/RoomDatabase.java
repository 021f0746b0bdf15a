package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

/**
 * Stand-in for AndroidX Room's RoomDatabase: a.p.f_2 with the query that HistoryDaoImpl calls.
 */
public abstract class RoomDatabase extends a.p.f_2 {
    public Cursor query(RoomSQLiteQuery query) {
        return mDatabase.b.rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null);
    }
}
