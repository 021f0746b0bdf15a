package a.q.a;

/**
 * Stand-in for AndroidX's SupportSQLiteStatement under its shortened name.
 */
public interface f_2 {
    /** bindLong */
    void a(int index, long value);

    /** bindString */
    void a(int index, String value);

    /** bindNull */
    void a(int index);
}
