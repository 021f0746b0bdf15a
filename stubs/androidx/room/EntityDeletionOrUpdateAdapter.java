package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for AndroidX Room's EntityDeletionOrUpdateAdapter: a.p.b_2 under its real member names.
 */
public abstract class EntityDeletionOrUpdateAdapter<T> extends a.p.b_2 {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract String createQuery();

    public abstract void bind(SupportSQLiteStatement statement, T entity);

    @Override
    public final String c() {
        return createQuery();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void a(a.q.a.f_2 statement, Object entity) {
        bind((SupportSQLiteStatement) statement, (T) entity);
    }
}
