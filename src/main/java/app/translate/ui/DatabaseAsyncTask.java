/*
 * Runs the history DAO's deleteAllStatement against the Room database named "translate" on a
 * background thread, then refreshes the owner's list. doInBackground builds the database from the
 * owner's view context, executes the statement in one transaction and closes the database again.
 * onPostExecute, which AsyncTask runs on the main thread afterwards, passes null to the owner's
 * adapter. The database is built anew on every run, so nothing is kept between runs.
 */
package app.translate.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.ads.util.AdsUtil;
import app.db.HistoryDaoImpl;

import cn.veldaria.translatelib.service.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

import net.idik.lib.slimadapter.SlimAdapter;

import java.util.concurrent.Executor;

public final class DatabaseAsyncTask extends AsyncTask {
    /**
     * Supplies the view whose context opens the database, and the adapter refreshed in
     * onPostExecute.
     */
    public final HistoryFragment owner;

    @Override
    public Object doInBackground(Object[] params) {
        // A null params array fails here. A missing view fails through Intrinsics.throwNpe().
        if (params != null) {
            View view = this.owner.mView;
            if (view != null) {
                Intrinsics.checkNotNullExpressionValue(view, "view!!");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view!!.context");
                // builds the Room database named "translate"
                if ("translate".trim().length() == 0) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                }
                RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
                RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
                Executor executor = ArchTaskExecutor.sIOThreadExecutor;
                FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
                // AUTOMATIC is resolved against the context into a concrete journal mode before it
                // is stored in the configuration.
                DatabaseConfiguration configuration = new DatabaseConfiguration(context, "translate", factory, migrations, null, false, journalMode.resolve(context), executor, true, null);
                String name = AppDatabase.class.getPackage().getName();
                String canonicalName = AppDatabase.class.getCanonicalName();
                // The implementation class name is AppDatabase's canonical name without its
                // package, with dots turned into underscores and "_Impl" appended. A top-level
                // AppDatabase gives "AppDatabase_Impl", loaded from AppDatabase's own package. A
                // nested Outer.AppDatabase would give "Outer_AppDatabase_Impl".
                String implName = (!name.isEmpty() ? canonicalName.substring(name.length() + 1) : canonicalName).replace('.', '_')
                        + "_Impl";
                Object instance;
                try {
                    // newInstance() needs a reachable no-argument constructor. Each of the three
                    // reflection failures is rethrown as a RuntimeException whose message names
                    // AppDatabase.
                    instance = Class.forName(name.isEmpty() ? implName : name + "." + implName).newInstance();
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(AdsUtil.newBuilderWith("cannot find implementation for ")
                            .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                            .toString());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(AdsUtil.appendClassName(AppDatabase.class, AdsUtil.newBuilderWith("Cannot access the constructor")));
                } catch (InstantiationException e) {
                    throw new RuntimeException(AdsUtil.appendClassName(AppDatabase.class,
                            AdsUtil.newBuilderWith("Failed to create an instance of ")));
                }
                RoomDatabase roomDatabase = (RoomDatabase) instance;
                // init hands the configuration to the new instance before any DAO is taken from
                // it.
                roomDatabase.init(configuration);
                Intrinsics.checkNotNullExpressionValue(roomDatabase, "Room.databaseBuilder(con\u2026java,\"translate\").build()");
                AppDatabase database = (AppDatabase) roomDatabase;
                HistoryDaoImpl dao = (HistoryDaoImpl) database.historyDao();
                // The statement is acquired before the transaction begins. It is handed back
                // further down: on success by clearing the shared lock directly, on failure
                // through release().
                SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
                dao.db.beginTransaction();
                FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
                try {
                    frameworkStatement.executeUpdateDelete();
                    // Marked successful only after the delete runs. Otherwise endTransaction() rolls
                    // the delete back.
                    dao.db.setTransactionSuccessful();
                } catch (Throwable e) {
                    // On failure the transaction ends without being marked successful, so the
                    // delete is rolled back. The statement and the database are also given back
                    // before the exception is rethrown.
                    dao.db.endTransaction();
                    dao.deleteAllStatement.release(statement);
                    database.close();
                    throw e;
                }
                dao.db.endTransaction();
                SharedSQLiteStatement sharedStatement = dao.deleteAllStatement;
                // Clears the lock only when the executed statement is the shared cached one, as
                // release() would, so the cached statement can be acquired again.
                if (frameworkStatement == sharedStatement.mStmt) {
                    sharedStatement.mLock.set(false);
                }
                // Closed because the database was built for this run alone.
                database.close();
                return null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(params, "params");
        throw null;
    }

    @Override
    public void onPostExecute(Object result) {
        // The adapter's updateData receives null once the statement has run. A null adapter fails
        // with a null-pointer exception.
        SlimAdapter adapter = this.owner.getAdapter();
        if (adapter != null) {
            adapter.updateData(null);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public DatabaseAsyncTask(HistoryFragment historyFragment) {
        super();
        this.owner = historyFragment;
    }
}
