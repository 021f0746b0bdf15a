package androidx.sqlite.db;

/**
 * Stand-in for AndroidX's SupportSQLiteStatement.
 */
public interface SupportSQLiteStatement {
    /**
     * AndroidX's interface also declares execute and executeInsert.
     */
    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindNull(int index);
}
