package app.translate.ui;

import android.content.Context;
import android.text.TextUtils;

import app.ads.util.AdsUtil;
import app.db.GoogleTranslator;
import app.db.HistoryDao;
import app.db.HistoryDaoImpl;
import app.model.History;
import app.model.TranslationResult;

import cn.veldaria.translatelib.service.AppDatabase;

import org.androidannotations.api.BackgroundExecutor;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

/**
 * Background translation. It fetches from GoogleTranslator, records the text in history, and then
 * posts the result to the main thread.
 */
public final class TranslateTask extends BackgroundExecutor.Task {
    public final TranslateFragment owner;
    public final String sourceText;
    // Taken while the view exists, so the history is still written if the screen goes away.
    public final Context context;

    @Override
    public void execute() {
        String langTo = this.owner.langTo;
        // "zh" targets get the fragment's region suffix appended
        String targetLang = langTo.equals("zh") ? this.owner.langTo + this.owner.getLocaleSuffix() : langTo;
        // The trailing 8 marks the last argument as defaulted.
        String response = GoogleTranslator.translateOrEmpty$default(GoogleTranslator.INSTANCE, this.sourceText, this.owner.langFrom, targetLang, null, 8);
        TranslationResult translationResult;
        // An empty response skips both parsing and history, and posts a null result. The receiver
        // then only hides progress.
        if (!TextUtils.isEmpty(response)) {
            translationResult = GoogleTranslator.translate$default(GoogleTranslator.INSTANCE, response, null, null, null, 14);
            // builds the Room database named "translate"
            if ("translate".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            a.p.f_2.b_2 journalMode = a.p.f_2.b_2.AUTOMATIC;
            a.p.f_2.c_2 migrations = new a.p.f_2.c_2();
            Executor executor = a.a.a.a.c_2.b;
            a.q.a.a.e_2 factory = new a.q.a.a.e_2();
            a.p.a_2 configuration = new a.p.a_2(context, "translate", factory, migrations, null, false, journalMode.a(context), executor, true,
                    null);
            String name = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            // The Room implementation class name is derived from the class name. For example, with
            // package p and class p.AppDatabase, the name becomes p.AppDatabase_Impl.
            String implName = (!name.isEmpty() ? canonicalName.substring(name.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object instance;
            try {
                instance = Class.forName(name.isEmpty() ? implName : name + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(AdsUtil.newBuilderWith("cannot find implementation for ")
                        .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName)
                        .append(" does not exist").toString());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(AdsUtil.appendClassName(AppDatabase.class,
                        AdsUtil.newBuilderWith("Cannot access the constructor")));
            } catch (InstantiationException e) {
                throw new RuntimeException(AdsUtil.appendClassName(AppDatabase.class,
                        AdsUtil.newBuilderWith("Failed to create an instance of ")));
            }
            a.p.f_2 roomDatabase = (a.p.f_2) instance;
            roomDatabase.b(configuration);
            Intrinsics.checkNotNullExpressionValue(roomDatabase, "Room.databaseBuilder(con\u2026java,\"translate\").build()");
            AppDatabase database = (AppDatabase) roomDatabase;
            String from = this.owner.langFrom;
            String to = this.owner.langTo;
            if (from == null) {
                Intrinsics.checkNotNullParameter(from, "langFrom");
                throw null;
            }
            if (to == null) {
                Intrinsics.checkNotNullParameter(to, "langTo");
                throw null;
            }
            HistoryDao historyDao = database.historyDao();
            String key = translationResult.joinedTranslit();
            // History is keyed by the joined transliteration plus both languages. A repeat
            // translation only refreshes its timestamp.
            History existing = historyDao.findHistory(key, from, to);
            if (existing == null) {
                History history = new History();
                history.langFrom = from;
                history.langTo = to;
                history.query = translationResult.joinedTranslit();
                history.trans = translationResult.joinedTranslations();
                history.date = System.currentTimeMillis();
                HistoryDaoImpl dao = (HistoryDaoImpl) database.historyDao();
                // Everything runs as b begin, k mark successful, and e end in finally. A throw
                // before k rolls the transaction back.
                dao.db.b();
                try {
                    a.p.c_2 insertionAdapter = dao.insertionAdapter;
                    a.q.a.f_2 statement = insertionAdapter.a();
                    try {
                        insertionAdapter.a(statement, history);
                        ((a.q.a.a.g) statement).b.executeInsert();
                    } catch (Throwable e) {
                        // On failure the prepared statement is released, and then the error is
                        // rethrown.
                        insertionAdapter.a(statement);
                        throw e;
                    }
                    // Releases the shared statement's in-use flag, so the adapter can hand it out
                    // again.
                    if (statement == insertionAdapter.c) {
                        insertionAdapter.a.set(false);
                    }
                    dao.db.k();
                } finally {
                    dao.db.e();
                }
            } else {
                existing.date = System.currentTimeMillis();
                HistoryDaoImpl dao = (HistoryDaoImpl) database.historyDao();
                dao.db.b();
                try {
                    a.p.b_2 updateAdapter = dao.updateAdapter;
                    a.q.a.f_2 statement = updateAdapter.a();
                    try {
                        updateAdapter.a(statement, existing);
                    } catch (Throwable e) {
                        updateAdapter.a(statement);
                        throw e;
                    }
                    a.q.a.a.g frameworkStatement = (a.q.a.a.g) statement;
                    try {
                        frameworkStatement.a();
                    } catch (Throwable e) {
                        updateAdapter.a(statement);
                        throw e;
                    }
                    if (statement == updateAdapter.c) {
                        updateAdapter.a.set(false);
                    }
                    dao.db.k();
                } finally {
                    dao.db.e();
                }
            }
            database.c();
        } else {
            translationResult = null;
        }
        // Always posted, even when the result is null, so progress is hidden either way.
        this.owner.mainHandler.post(new ResultPostRunnable(this.owner, translationResult));
    }

    public TranslateTask(TranslateFragment translateFragment, String text, String taskId, long delay, String serial) {
        super(taskId, delay, serial);
        this.owner = translateFragment;
        this.sourceText = text;
        this.context = translateFragment.requireView().getContext().getApplicationContext();
    }
}
