package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for AndroidX Room's SharedSQLiteStatement: one compiled statement that is handed out
 * again while it is free.
 */
public abstract class SharedSQLiteStatement {
    /** Whether the cached statement is in use. */
    public final AtomicBoolean mLock = new AtomicBoolean(false);
    /** The cached statement. */
    public volatile SupportSQLiteStatement mStmt;
    private final RoomDatabase mDatabase;

    public SharedSQLiteStatement(RoomDatabase database) {
        mDatabase = database;
    }

    public abstract String createQuery();

    /**
     * Unlike Room, acquiring here makes no main-thread check.
     */
    public SupportSQLiteStatement acquire() {
        if (!mLock.compareAndSet(false, true)) {
            return compile();
        }
        if (mStmt == null) {
            mStmt = compile();
        }
        return mStmt;
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == mStmt) {
            mLock.set(false);
        }
    }

    private SupportSQLiteStatement compile() {
        return new FrameworkSQLiteStatement(
                mDatabase.mDatabase.mDelegate.compileStatement(createQuery()));
    }
}
