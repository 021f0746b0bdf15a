package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for AndroidX's FrameworkSQLiteDatabase.
 */
public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    /**
     * AndroidX keeps this field private, but here callers reach it directly.
     */
    public final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        mDelegate = database;
    }

    public Cursor query(String sql) {
        return mDelegate.rawQuery(sql, null);
    }
}
