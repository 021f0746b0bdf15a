package androidx.room;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for AndroidX Room's DatabaseConfiguration.
 */
public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory;
    public final RoomDatabase.JournalMode journalMode;

    public DatabaseConfiguration(Context context, String name,
            FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory,
            RoomDatabase.MigrationContainer migrationContainer, List callbacks,
            boolean allowMainThreadQueries, RoomDatabase.JournalMode journalMode,
            Executor queryExecutor, boolean requireMigration, Set migrationNotRequiredFrom) {
        // Only four arguments are kept; the migration, callback, executor and main-thread settings
        // that AndroidX stores are dropped here.
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.journalMode = journalMode;
    }
}
