package androidx.room;

/**
 * Stand-in for AndroidX Room's SharedSQLiteStatement: a.p.i under its real member names.
 */
public abstract class SharedSQLiteStatement extends a.p.i {
    public SharedSQLiteStatement(RoomDatabase database) {
        super(database);
    }

    public abstract String createQuery();

    @Override
    public final String c() {
        return createQuery();
    }
}
