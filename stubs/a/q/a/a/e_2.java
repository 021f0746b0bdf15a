package a.q.a.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for AndroidX's FrameworkSQLiteOpenHelperFactory under its shortened name: opens the
 * named database, letting Room's open helper create the schema and check it.
 */
public class e_2 {
    public b_2 create(Context context, String name, a.p.g callback, boolean writeAheadLogging) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, name, null, callback.mDelegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new b_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // There is one version of the schema, so there is nothing to upgrade from.
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new b_2(db));
            }
        };
        helper.setWriteAheadLoggingEnabled(writeAheadLogging);
        return new b_2(helper.getWritableDatabase());
    }
}
