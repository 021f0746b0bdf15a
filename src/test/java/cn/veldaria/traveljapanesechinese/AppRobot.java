/*
 * Shared helpers for the Robolectric tests of MainActivity. start points GoogleTranslator at a
 * freshly started TranslationServer and then builds the activity, so translations from that
 * activity go to that server. The remaining helpers click views, read text and pump the paused
 * main looper so that posted UI updates run. openDatabase builds the "translate" database
 * directly, letting tests read and write history rows.
 */
package cn.veldaria.traveljapanesechinese;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.db.GoogleTranslator;
import app.model.History;
import app.resource.ResIds;
import app.translate.ui.TranslateFragment;

import cn.veldaria.translatelib.service.AppDatabase;
import cn.veldaria.translatelib.service.AppDatabase_Impl;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.BooleanSupplier;

import translation.server.TranslationServer;

/** Starts MainActivity as the host does and waits for the app's background work. */
final class AppRobot {
    static MainActivity start() throws Exception {
        // The URL format is set before setup(), so any request made while the activity starts
        // already goes to the started server; idle then runs the work that setup posted.
        GoogleTranslator.translateUrlFormat = TranslationServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main loop (and its delayed messages) until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop polls up to 1000 times. Each pass sleeps 10 ms of real time so background
        // threads can progress, then advances the paused main looper by 50 ms so their posted and
        // delayed results are delivered. After about 1000 × 10 ms = 10 s of sleeping, the final
        // assert fails with "timed out".
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static TranslateFragment translatePage(MainActivity activity) {
        // The translate page is first in the activity's fragment list; HistoryPageTest takes the
        // history page from index 1.
        return (TranslateFragment) activity.getFragmentList().get(0);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types text into the input and translates it with fabSearch, waiting for the result. */
    static void translate(MainActivity activity, String input) throws InterruptedException {
        ((TextView) activity.findViewById(ResIds.edtFrom)).setText(input);
        // fabSearch starts a background translation. The wait ends when the progress bar is hidden
        // again, which the tests treat as the translation being finished.
        click(activity, ResIds.fabSearch);
        waitFor(() -> activity.findViewById(ResIds.progressBar).getVisibility() == View.GONE);
    }

    /** Opens the app's database as its tasks do. */
    static AppDatabase openDatabase(Context context) {
        // The database is built by hand under the name "translate", with the framework SQLite
        // factory, an empty migration container and AUTOMATIC journal mode. init connects this
        // configuration to AppDatabase_Impl.createOpenHelper.
        AppDatabase database = new AppDatabase_Impl();
        database.init(new DatabaseConfiguration(context, "translate", new FrameworkSQLiteOpenHelperFactory(), new RoomDatabase.MigrationContainer(), null, false,
                RoomDatabase.JournalMode.AUTOMATIC, null, true, null));
        return database;
    }

    static List<History> histories(Context context) {
        AppDatabase database = openDatabase(context);
        // The finally block closes the database even if the query throws, so each call leaves no
        // open connection behind for the next open.
        try {
            return database.historyDao().getRecentHistories();
        } finally {
            database.close();
        }
    }

    static void click(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener, so this assert catches a
        // button that was never wired up; idle then runs whatever the click posted.
        assertTrue(view.performClick());
        idle();
    }
}
