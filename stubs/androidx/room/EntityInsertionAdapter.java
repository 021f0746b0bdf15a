package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for AndroidX Room's EntityInsertionAdapter.
 */
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    /**
     * Lacks Room's insert and insertAndReturnId methods.
     */
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /** Binds the entity's values into the statement. */
    public abstract void bind(SupportSQLiteStatement statement, T entity);
}
