/*
 * Loads the recent history list off the main thread and hands it to the fragment's adapter.
 * doInBackground opens the translate Room database with the context of the fragment's view,
 * building the configuration and loading the generated implementation by reflection. It then
 * queries the DAO's getRecentHistories and closes the database. onPostExecute, on the main thread,
 * gives the result to the adapter. The task is started by HistoryFragment.loadHistory, which runs
 * after resume and after each delete.
 */
package app.translate.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.ads.util.AdsUtil;
import app.model.History;
import cn.veldaria.translatelib.service.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

import net.idik.lib.slimadapter.SlimAdapter;

import java.util.List;
import java.util.concurrent.Executor;

public final class LoadHistoryTask extends AsyncTask<Void, Void, List<? extends History>> {
    public final HistoryFragment fragment;

    public LoadHistoryTask(final HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public List<? extends History> doInBackground(final Void[] params) {
        if (params == null) {
            Intrinsics.checkNotNullParameter(params, "params");
            throw null;
        }
        // The view supplies the context; if it is gone, for example after onDestroyView, the
        // Kotlin helper throws and the load fails.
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
        final RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        final RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
        final Executor queryExecutor = ArchTaskExecutor.sIOThreadExecutor;
        final FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // Same settings as in DeleteHistoryTask, so both open the same database named translate
        // with the same journal mode.
        final DatabaseConfiguration configuration = new DatabaseConfiguration(context, "translate", openHelperFactory, migrations, null, false, journalMode.resolve(context), queryExecutor, true, null);
        final String packageName = AppDatabase.class.getPackage().getName();
        final String canonicalName = AppDatabase.class.getCanonicalName();
        // For a top-level AppDatabase this yields AppDatabase_Impl, loaded from AppDatabase's own
        // package.
        final String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_')
                + "_Impl";
        final Object instance;
        try {
            // newInstance needs an accessible no-argument constructor; the catches below turn each
            // reflection failure into a RuntimeException with a readable message.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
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
        final RoomDatabase roomDatabase = (RoomDatabase) instance;
        // init attaches the configuration; the DAO call below depends on it.
        roomDatabase.init(configuration);
        Intrinsics.checkNotNullExpressionValue(roomDatabase, "Room.databaseBuilder(con\u2026java,\"translate\").build()");
        final AppDatabase db = (AppDatabase) roomDatabase;
        // Runs synchronously on this worker thread, since the configuration above disallows
        // main-thread queries.
        final List<History> histories = db.historyDao().getRecentHistories();
        // Each load opens and closes its own database instance.
        db.close();
        // A null list fails here in the background rather than later in the adapter.
        Intrinsics.checkNotNullExpressionValue(histories, "histories");
        return histories;
    }

    @Override
    public void onPostExecute(final List<? extends History> result) {
        final SlimAdapter adapter = this.fragment.getAdapter();
        // adapter is null if onCreateView has not run, and then the helper throws on the main
        // thread.
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The full list is handed over; nothing here merges it with the rows shown before.
        adapter.updateData(result);
    }
}
