package app.translate.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import app.ads.util.AdsUtil;
import app.db.HistoryDaoImpl;
import cn.veldaria.translatelib.service.AppDatabase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

/**
 * Background task that deletes one history row by id, then reloads the list on the UI thread.
 */
public final class DeleteHistoryTask extends AsyncTask<Void, Void, Unit> {
    public final HistoryFragment fragment;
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
        // The fragment's view supplies the context; if the view is already gone, this throws and
        // nothing is deleted.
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
        final a.p.f_2.b_2 journalMode = a.p.f_2.b_2.AUTOMATIC;
        final a.p.f_2.c_2 migrations = new a.p.f_2.c_2();
        final Executor queryExecutor = a.a.a.a.c_2.b;
        final a.q.a.a.e_2 openHelperFactory = new a.q.a.a.e_2();
        final a.p.a_2 configuration = new a.p.a_2(context, "translate", openHelperFactory, migrations, null, false, journalMode.a(context), queryExecutor, true, null);
        final String packageName = AppDatabase.class.getPackage().getName();
        final String canonicalName = AppDatabase.class.getCanonicalName();
        // Room names the generated class after the nested class path with dots as underscores,
        // e.g. AppDatabase becomes AppDatabase_Impl in the same package.
        final String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_')
                + "_Impl";
        final Object instance;
        try {
            // Reflection is used because the generated implementation class is not referenced at
            // compile time.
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
        final a.p.f_2 roomDatabase = (a.p.f_2) instance;
        roomDatabase.b(configuration);
        Intrinsics.checkNotNullExpressionValue(roomDatabase, "Room.databaseBuilder(con\u2026java,\"translate\").build()");
        final AppDatabase db = (AppDatabase) roomDatabase;
        final HistoryDaoImpl historyDao = (HistoryDaoImpl) db.historyDao();
        // Deletes the history entry inside a transaction
        final a.q.a.f_2 statement = historyDao.deleteStatement.a();
        historyDao.db.b();
        try {
            // SQLite bind indexes start at 1; the id is widened to long for binding.
            statement.a(1, (long) historyId);
            ((a.q.a.a.g) statement).a();
            // The transaction is marked successful only after the delete ran; if it throws, ending
            // the transaction rolls it back.
            historyDao.db.k();
        } finally {
            historyDao.db.e();
            historyDao.deleteStatement.a(statement);
            // A fresh database is built on every call, so it is closed here, even when the delete
            // fails, to avoid leaking connections.
            db.c();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(final Unit result) {
        // Runs on the main thread, so reloading starts only after the delete has finished.
        this.fragment.loadHistory();
    }
}
