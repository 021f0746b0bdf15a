package app.translate.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import app.ads.util.AdsUtil;
import app.db.HistoryDaoImpl;

import cn.veldaria.translatelib.service.AppDatabase;

import e.a.a.a.e_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Deletes all history rows in the background, then clears the history list.
 */
public final class DatabaseAsyncTask extends AsyncTask {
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
                a.p.f_2.b_2 journalMode = a.p.f_2.b_2.AUTOMATIC;
                a.p.f_2.c_2 migrations = new a.p.f_2.c_2();
                Executor executor = a.a.a.a.c_2.b;
                a.q.a.a.e_2 factory = new a.q.a.a.e_2();
                a.p.a_2 configuration = new a.p.a_2(context, "translate", factory, migrations, null, false, journalMode.a(context), executor, true, null);
                String name = AppDatabase.class.getPackage().getName();
                String canonicalName = AppDatabase.class.getCanonicalName();
                String implName = (!name.isEmpty() ? canonicalName.substring(name.length() + 1) : canonicalName).replace('.', '_')
                        + "_Impl";
                Object instance;
                try {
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
                a.p.f_2 roomDatabase = (a.p.f_2) instance;
                roomDatabase.b(configuration);
                Intrinsics.checkNotNullExpressionValue(roomDatabase, "Room.databaseBuilder(con\u2026java,\"translate\").build()");
                AppDatabase database = (AppDatabase) roomDatabase;
                HistoryDaoImpl dao = (HistoryDaoImpl) database.historyDao();
                // The statement is taken before the transaction starts. On failure, the
                // transaction is ended first and then the statement is released.
                a.q.a.f_2 statement = dao.deleteAllStatement.a();
                dao.db.b();
                a.q.a.a.g frameworkStatement = (a.q.a.a.g) statement;
                try {
                    frameworkStatement.a();
                    // Marked successful only after the delete runs. Otherwise e() rolls the delete
                    // back.
                    dao.db.k();
                } catch (Throwable e) {
                    dao.db.e();
                    dao.deleteAllStatement.a(statement);
                    database.c();
                    throw e;
                }
                dao.db.e();
                a.p.i sharedStatement = dao.deleteAllStatement;
                // The shared delete statement is released only on the success path. The catch
                // branch releases it itself.
                if (frameworkStatement == sharedStatement.c) {
                    sharedStatement.a.set(false);
                }
                // Closes this task's database instance. Each run builds its own instance.
                database.c();
                // Always returns null, so onPostExecute receives no list.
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
        e_2 adapter = this.owner.getAdapter();
        if (adapter != null) {
            // The adapter is given null instead of the result, which empties the shown history. A
            // null adapter fails here.
            adapter.a((List) null);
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
