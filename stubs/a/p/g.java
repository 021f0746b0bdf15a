package a.p;

/**
 * Stand-in for AndroidX Room's RoomOpenHelper under its shortened name: creates the schema when
 * the database is new and checks it on every open.
 */
public class g {
    public final a_2 mDelegate;

    public g(a_2 delegate) {
        mDelegate = delegate;
    }

    public void onCreate(a.q.a.b_2 db) {
        mDelegate.a(db);
    }

    public void onOpen(a.q.a.b_2 db) {
        mDelegate.c(db);
    }

    /** Delegate */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** createAllTables */
        public abstract void a(a.q.a.b_2 db);

        /** dropAllTables */
        public abstract void b(a.q.a.b_2 db);

        /** validateMigration: throws when the schema is not the expected one. */
        public abstract void c(a.q.a.b_2 db);
    }
}
