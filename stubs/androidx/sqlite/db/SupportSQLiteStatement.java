package androidx.sqlite.db;

/**
 * Stand-in for AndroidX's SupportSQLiteStatement: the real names of a.q.a.f_2's binders.
 */
public interface SupportSQLiteStatement extends a.q.a.f_2 {
    default void bindLong(int index, long value) {
        a(index, value);
    }

    default void bindString(int index, String value) {
        a(index, value);
    }

    default void bindNull(int index) {
        a(index);
    }
}
