package androidx.room;

import android.database.sqlite.SQLiteProgram;

/**
 * Stand-in for AndroidX Room's RoomSQLiteQuery: SQL with its string or NULL arguments.
 */
public class RoomSQLiteQuery {
    final String sql;
    private final String[] mArgs;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        mArgs = new String[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindString(int index, String value) {
        mArgs[index - 1] = value;
    }

    /** A real SQL NULL, which no value equals. */
    public void bindNull(int index) {
        mArgs[index - 1] = null;
    }

    /**
     * Binds text or NULL only; Room also binds numbers and blobs.
     */
    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < mArgs.length; i++) {
            if (mArgs[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, mArgs[i]);
            }
        }
    }

    /** Nothing is pooled, so the query only lets go of its arguments. */
    public void release() {
        java.util.Arrays.fill(mArgs, null);
    }
}
