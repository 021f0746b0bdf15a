package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for AndroidX Room's EntityDeletionOrUpdateAdapter.
 */
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    /**
     * Lacks Room's handle and handleMultiple methods.
     */
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /** Binds the entity's values into the statement. */
    public abstract void bind(SupportSQLiteStatement statement, T entity);
}
