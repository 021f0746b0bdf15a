package a.p;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for AndroidX Room's SharedSQLiteStatement under its shortened name: one compiled
 * statement that is handed out again while it is free.
 */
public abstract class i {
    /** Whether the cached statement is in use. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The cached statement. */
    public volatile a.q.a.a.g c;
    private final f_2 mDatabase;

    public i(f_2 database) {
        mDatabase = database;
    }

    /** createQuery */
    public abstract String c();

    /** acquire */
    public a.q.a.f_2 a() {
        if (!a.compareAndSet(false, true)) {
            return compile();
        }
        if (c == null) {
            c = compile();
        }
        return c;
    }

    /** release */
    public void a(a.q.a.f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }

    private a.q.a.a.g compile() {
        return new a.q.a.a.g(mDatabase.mDatabase.b.compileStatement(c()));
    }
}
