package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomOpenHelper;

/**
 * Stand-in for AndroidX's FrameworkSQLiteOpenHelperFactory: opens the named database, letting
 * Room's open helper create the schema and check it.
 */
public class FrameworkSQLiteOpenHelperFactory {
    public FrameworkSQLiteDatabase create(Context context, String name, RoomOpenHelper callback,
            boolean writeAheadLogging) {
        int version = callback.mDelegate.version;
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new FrameworkSQLiteDatabase(db));
            }

            // A higher version opens unchanged; Room would migrate or throw.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // There is one version of the schema, so there is nothing to upgrade from.
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new FrameworkSQLiteDatabase(db));
            }
        };
        helper.setWriteAheadLoggingEnabled(writeAheadLogging);
        return new FrameworkSQLiteDatabase(helper.getWritableDatabase());
    }
}
