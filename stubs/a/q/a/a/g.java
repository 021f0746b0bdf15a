package a.q.a.a;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for AndroidX's FrameworkSQLiteStatement under its shortened name.
 */
public class g implements SupportSQLiteStatement {
    public final SQLiteStatement b;

    public g(SQLiteStatement statement) {
        b = statement;
    }

    /** executeUpdateDelete */
    public int a() {
        return b.executeUpdateDelete();
    }

    @Override
    public void a(int index, long value) {
        b.bindLong(index, value);
    }

    @Override
    public void a(int index, String value) {
        b.bindString(index, value);
    }

    @Override
    public void a(int index) {
        b.bindNull(index);
    }
}
