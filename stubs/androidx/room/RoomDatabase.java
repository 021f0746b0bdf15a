package androidx.room;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Stand-in for AndroidX Room's RoomDatabase: opens the named database through its configuration's
 * factory, runs transactions and queries on it.
 */
public abstract class RoomDatabase {
    /** The open database. */
    public FrameworkSQLiteDatabase mDatabase;

    protected abstract RoomOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public void init(DatabaseConfiguration configuration) {
        mDatabase = configuration.sqliteOpenHelperFactory.create(configuration.context,
                configuration.name, createOpenHelper(configuration),
                configuration.journalMode == JournalMode.WRITE_AHEAD_LOGGING);
    }

    public void beginTransaction() {
        mDatabase.mDelegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        mDatabase.mDelegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        mDatabase.mDelegate.endTransaction();
    }

    public void close() {
        mDatabase.mDelegate.close();
    }

    public Cursor query(RoomSQLiteQuery query) {
        return mDatabase.mDelegate.rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null);
    }

    public enum JournalMode {
        AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING;

        /** Automatic is write-ahead logging unless the device is short of memory. */
        public JournalMode resolve(Context context) {
            if (this != AUTOMATIC) {
                return this;
            }
            ActivityManager manager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // With no activity manager this stub picks write-ahead logging, where Room picks
            // TRUNCATE.
            return manager != null && manager.isLowRamDevice() ? TRUNCATE : WRITE_AHEAD_LOGGING;
        }
    }

    /** The database has one version, so it holds no migrations. */
    public static class MigrationContainer {
    }
}
