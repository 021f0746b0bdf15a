package a.q.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for AndroidX's FrameworkSQLiteDatabase under its shortened name.
 */
public class b_2 implements a.q.a.b_2 {
    public final SQLiteDatabase b;

    public b_2(SQLiteDatabase database) {
        b = database;
    }

    /** query(sql) */
    public Cursor b(String sql) {
        return b.rawQuery(sql, null);
    }
}
