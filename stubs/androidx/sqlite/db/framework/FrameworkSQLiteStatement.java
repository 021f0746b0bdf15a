package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for AndroidX's FrameworkSQLiteStatement.
 */
public class FrameworkSQLiteStatement implements SupportSQLiteStatement {
    /**
     * AndroidX keeps this delegate private, but here callers reach the platform statement
     * directly.
     */
    public final SQLiteStatement mDelegate;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        mDelegate = statement;
    }

    public int executeUpdateDelete() {
        return mDelegate.executeUpdateDelete();
    }

    @Override
    public void bindLong(int index, long value) {
        mDelegate.bindLong(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        mDelegate.bindString(index, value);
    }

    @Override
    public void bindNull(int index) {
        mDelegate.bindNull(index);
    }
}
