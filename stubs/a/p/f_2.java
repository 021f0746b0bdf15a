package a.p;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Stand-in for AndroidX Room's RoomDatabase under its shortened name: opens the named database
 * through its configuration's factory and runs transactions on it.
 */
public abstract class f_2 {
    /** The open database. */
    public a.q.a.a.b_2 mDatabase;

    protected abstract a.p.g createOpenHelper(a_2 configuration);

    /** init */
    public void b(a_2 configuration) {
        mDatabase = configuration.factory.create(configuration.context, configuration.name,
                createOpenHelper(configuration), configuration.journalMode == b_2.WRITE_AHEAD_LOGGING);
    }

    /** beginTransaction */
    public void b() {
        mDatabase.b.beginTransaction();
    }

    /** setTransactionSuccessful */
    public void k() {
        mDatabase.b.setTransactionSuccessful();
    }

    /** endTransaction */
    public void e() {
        mDatabase.b.endTransaction();
    }

    /** close */
    public void c() {
        mDatabase.b.close();
    }

    /** JournalMode */
    public enum b_2 {
        AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING;

        /** resolve: automatic is write-ahead logging unless the device is short of memory. */
        public b_2 a(Context context) {
            if (this != AUTOMATIC) {
                return this;
            }
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            return manager != null && manager.isLowRamDevice() ? TRUNCATE : WRITE_AHEAD_LOGGING;
        }
    }

    /** MigrationContainer: the database has one version, so it holds no migrations. */
    public static class c_2 {
    }
}
