package a.p;

/**
 * Stand-in for AndroidX Room's EntityInsertionAdapter under its shortened name.
 */
public abstract class c_2 extends i {
    public c_2(f_2 database) {
        super(database);
    }

    /** bind: the entity's values into the statement. */
    public abstract void a(a.q.a.f_2 statement, Object entity);
}
