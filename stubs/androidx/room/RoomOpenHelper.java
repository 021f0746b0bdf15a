package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for AndroidX Room's RoomOpenHelper: creates the schema when the database is new and
 * checks it on every open.
 */
public class RoomOpenHelper {
    public final Delegate mDelegate;

    public RoomOpenHelper(Delegate delegate) {
        mDelegate = delegate;
    }

    public void onCreate(SupportSQLiteDatabase db) {
        mDelegate.createAllTables(db);
    }

    /**
     * Room compares a stored identity hash here, not the whole schema.
     */
    public void onOpen(SupportSQLiteDatabase db) {
        mDelegate.validateMigration(db);
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract void dropAllTables(SupportSQLiteDatabase db);

        /** Throws when the schema is not the expected one. */
        public abstract void validateMigration(SupportSQLiteDatabase db);
    }
}
