/*
 * Deletes one history row by id off the main thread, then reloads the list. doInBackground opens
 * the translate Room database itself by building the configuration and loading the generated
 * implementation, runs the DAO's prepared delete statement inside a transaction and closes the
 * database. onPostExecute runs on the main thread and calls the fragment's loadHistory, so the
 * adapter is refreshed by a new LoadHistoryTask. The fragment's view must exist when the task
 * runs, because its context is used to open the database.
 */
package app.translate.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.ads.util.AdsUtil;
import app.db.HistoryDaoImpl;
import cn.veldaria.translatelib.service.AppDatabase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class DeleteHistoryTask extends AsyncTask<Void, Void, Unit> {
    public final HistoryFragment fragment;
    /**
     * Value bound into the delete statement to pick the row.
     */
    public final int historyId;

    public DeleteHistoryTask(final HistoryFragment fragment, final int historyId) {
        super();
        this.fragment = fragment;
        this.historyId = historyId;
    }

    @Override
    public Unit doInBackground(final Void[] params) {
        if (params == null) {
            Intrinsics.checkNotNullParameter(params, "params");
            throw null;
        }
        // getView is null before onCreateView or after onDestroyView; then the Kotlin helper
        // throws and nothing is deleted.
        final View view = this.fragment.getView();
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(view, "view!!");
        final Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view!!.context");
        // Builds the "translate" Room database
        if ("translate".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        // resolve below turns AUTOMATIC into the concrete journal mode for this device.
        final RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        // Empty container: no migrations are registered.
        final RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
        final Executor queryExecutor = ArchTaskExecutor.sIOThreadExecutor;
        final FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // false disallows main-thread queries, which is fine because this code runs on the task's
        // worker thread.
        final DatabaseConfiguration configuration = new DatabaseConfiguration(context, "translate", openHelperFactory, migrations, null, false, journalMode.resolve(context), queryExecutor, true, null);
        final String packageName = AppDatabase.class.getPackage().getName();
        final String canonicalName = AppDatabase.class.getCanonicalName();
        // Generated class name: the canonical name without its package, dots turned into
        // underscores, plus _Impl. A top-level AppDatabase gives AppDatabase_Impl; a nested
        // Outer.AppDatabase would give Outer_AppDatabase_Impl.
        final String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_')
                + "_Impl";
        final Object instance;
        try {
            // Loaded by reflection from AppDatabase's own package; each failure below becomes a
            // RuntimeException that ends the task.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(AdsUtil.newBuilderWith("cannot find implementation for ")
                    .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                    .toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(AdsUtil.appendClassName(AppDatabase.class,
                    AdsUtil.newBuilderWith("Cannot access the constructor")));
        } catch (InstantiationException e) {
            throw new RuntimeException(AdsUtil.appendClassName(AppDatabase.class,
                    AdsUtil.newBuilderWith("Failed to create an instance of ")));
        }
        final RoomDatabase roomDatabase = (RoomDatabase) instance;
        // init must run before historyDao is used, because it attaches the configuration to the
        // instance.
        roomDatabase.init(configuration);
        Intrinsics.checkNotNullExpressionValue(roomDatabase, "Room.databaseBuilder(con\u2026java,\"translate\").build()");
        final AppDatabase db = (AppDatabase) roomDatabase;
        // Cast to the generated DAO class so that its deleteStatement and db fields can be used
        // directly.
        final HistoryDaoImpl historyDao = (HistoryDaoImpl) db.historyDao();
        // Deletes the history entry inside a transaction
        final SupportSQLiteStatement statement = historyDao.deleteStatement.acquire();
        historyDao.db.beginTransaction();
        try {
            // Parameter 1 receives historyId.
            statement.bindLong(1, historyId);
            ((FrameworkSQLiteStatement) statement).executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back; an exception in the two
            // lines above skips it.
            historyDao.db.setTransactionSuccessful();
        } finally {
            historyDao.db.endTransaction();
            historyDao.deleteStatement.release(statement);
            // A fresh database is built on every call, so it is closed here, even when the delete
            // fails, to avoid leaking connections.
            db.close();
        }
        // Unit only signals completion; onPostExecute does not read it.
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(final Unit result) {
        // Runs on the main thread after the delete, so the list is queried again rather than
        // having the row removed locally.
        this.fragment.loadHistory();
    }
}
