package androidx.sqlite.db;

/**
 * Stand-in for AndroidX's SupportSQLiteDatabase; FrameworkSQLiteDatabase is its implementation.
 */
public interface SupportSQLiteDatabase {
}
