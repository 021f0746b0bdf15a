/*
 * Sends one text to GoogleTranslator on a background executor and records it in history. A
 * non-empty response is parsed into a TranslationResult. The Room database "translate" is then
 * opened, and either a new History row is inserted or the row matching the same query and language
 * pair gets a new date. The result, or null for an empty response, is posted to the owner's main
 * handler as a ResultPostRunnable. Nothing is written when the response is empty.
 */
package app.translate.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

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

public final class TranslateTask extends BackgroundExecutor.Task {
    public final TranslateFragment owner;
    /**
     * Fixed when the task is built, so later edits to the input do not change what this task
     * sends.
     */
    public final String sourceText;
    // Taken while the view exists, so the history is still written if the screen goes away.
    public final Context context;

    @Override
    public void execute() {
        // Only the exact code "zh" gets getLocaleSuffix() appended; any other code is sent as it
        // is. A null langTo throws here.
        String langTo = this.owner.langTo;
        // "zh" targets get the fragment's region suffix appended
        String targetLang = langTo.equals("zh") ? this.owner.langTo + this.owner.getLocaleSuffix() : langTo;
        // The trailing 8 leaves the fourth argument at its default, so the null passed for it is
        // ignored. The text, langFrom and the adjusted target are used.
        String response = GoogleTranslator.translateOrEmpty$default(GoogleTranslator.INSTANCE, this.sourceText, this.owner.langFrom, targetLang, null, 8);
        TranslationResult translationResult;
        if (!TextUtils.isEmpty(response)) {
            // Mask 14 sets the bits for the second to fourth arguments, so only the response text
            // is used and the rest take their defaults.
            translationResult = GoogleTranslator.translate$default(GoogleTranslator.INSTANCE, response, null, null, null, 14);
            // builds the Room database named "translate"
            if ("translate".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
            RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
            Executor executor = ArchTaskExecutor.sIOThreadExecutor;
            FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, "translate", factory, migrations, null, false, journalMode.resolve(context), executor, true,
                    null);
            String name = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            // As in DatabaseAsyncTask, a top-level AppDatabase resolves to AppDatabase_Impl in its
            // own package.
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
            RoomDatabase roomDatabase = (RoomDatabase) instance;
            roomDatabase.init(configuration);
            Intrinsics.checkNotNullExpressionValue(roomDatabase, "Room.databaseBuilder(con\u2026java,\"translate\").build()");
            AppDatabase database = (AppDatabase) roomDatabase;
            String from = this.owner.langFrom;
            String to = this.owner.langTo;
            // The language pair is read again here, after the network call, and a null code throws
            // before any history is read.
            if (from == null) {
                Intrinsics.checkNotNullParameter(from, "langFrom");
                throw null;
            }
            if (to == null) {
                Intrinsics.checkNotNullParameter(to, "langTo");
                throw null;
            }
            HistoryDao historyDao = database.historyDao();
            // Rows are matched by the joined transliteration together with both language codes, so
            // repeating a query for the same pair finds the old row.
            String key = translationResult.joinedTranslit();
            History existing = historyDao.findHistory(key, from, to);
            if (existing == null) {
                History history = new History();
                history.langFrom = from;
                history.langTo = to;
                // query stores the same joinedTranslit() value used as the lookup key, so the next
                // identical request finds this row.
                history.query = translationResult.joinedTranslit();
                history.trans = translationResult.joinedTranslations();
                history.date = System.currentTimeMillis();
                HistoryDaoImpl dao = (HistoryDaoImpl) database.historyDao();
                // Everything runs as begin, mark successful, and end in finally. A throw before
                // the transaction is marked successful rolls it back.
                dao.db.beginTransaction();
                try {
                    EntityInsertionAdapter<History> insertionAdapter = dao.insertionAdapter;
                    SupportSQLiteStatement statement = insertionAdapter.acquire();
                    try {
                        // Binding and executeInsert run on the underlying framework statement. The
                        // returned row id is not used, and a throw releases the statement before
                        // it propagates.
                        insertionAdapter.bind(statement, history);
                        ((FrameworkSQLiteStatement) statement).mDelegate.executeInsert();
                    } catch (Throwable e) {
                        insertionAdapter.release(statement);
                        throw e;
                    }
                    // On success the cached statement is handed back by clearing its lock, as
                    // release() would.
                    if (statement == insertionAdapter.mStmt) {
                        insertionAdapter.mLock.set(false);
                    }
                    dao.db.setTransactionSuccessful();
                } finally {
                    dao.db.endTransaction();
                }
            } else {
                // A matched row only gets a new date; its query and trans stay as stored.
                existing.date = System.currentTimeMillis();
                HistoryDaoImpl dao = (HistoryDaoImpl) database.historyDao();
                dao.db.beginTransaction();
                try {
                    EntityDeletionOrUpdateAdapter<History> updateAdapter = dao.updateAdapter;
                    SupportSQLiteStatement statement = updateAdapter.acquire();
                    // If binding or execution throws, the statement is released. The finally block
                    // then ends the transaction unmarked, which rolls the update back.
                    try {
                        updateAdapter.bind(statement, existing);
                    } catch (Throwable e) {
                        updateAdapter.release(statement);
                        throw e;
                    }
                    FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
                    try {
                        frameworkStatement.executeUpdateDelete();
                    } catch (Throwable e) {
                        updateAdapter.release(statement);
                        throw e;
                    }
                    if (statement == updateAdapter.mStmt) {
                        updateAdapter.mLock.set(false);
                    }
                    dao.db.setTransactionSuccessful();
                } finally {
                    dao.db.endTransaction();
                }
            }
            // Closed only on this branch, since the empty-response branch never opens the
            // database.
            database.close();
        } else {
            translationResult = null;
        }
        // Posted on both branches. ResultPostRunnable checks for a view first, so a screen that is
        // gone by now gets no UI changes.
        this.owner.mainHandler.post(new ResultPostRunnable(this.owner, translationResult));
    }

    public TranslateTask(TranslateFragment translateFragment, String text, String taskId, long delay, String serial) {
        // taskId, delay and serial are passed on to BackgroundExecutor.Task unchanged.
        super(taskId, delay, serial);
        this.owner = translateFragment;
        this.sourceText = text;
        // requireView() throws when the fragment has no view, so the task must be built while the
        // view exists. Taking the application context avoids holding the screen's own context.
        this.context = translateFragment.requireView().getContext().getApplicationContext();
    }
}
