/*
 * Robolectric tests of the history page. Rows are written straight through HistoryDaoImpl's
 * insertion adapter; the test then switches to the history tab and waits for the list to fill. The
 * tests check ordering, newline removal, playback, copying and deletion. The paused looper and
 * AppRobot.waitFor let the page's background loads and deletes deliver their results. The last
 * test checks that the database validates the histories schema each time it opens.
 */
package cn.veldaria.traveljapanesechinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.db.GoogleTranslator;
import app.db.HistoryDaoImpl;
import app.model.History;
import app.resource.ResIds;
import app.translate.ui.HistoryFragment;
import app.translate.ui.PlayAudioRunnable;

import cn.veldaria.translatelib.service.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HistoryPageTest {
    /** Writes a row through the app's own DAO, as a translation does. */
    private static void insert(Context context, String query, String trans, long date) {
        AppDatabase database = AppRobot.openDatabase(context);
        HistoryDaoImpl dao = (HistoryDaoImpl) database.historyDao();
        History history = new History();
        history.query = query;
        history.trans = trans;
        history.date = date;
        // Every inserted row is ja→zh, and the row's play buttons use these two values as the
        // speech languages.
        history.langFrom = "ja";
        history.langTo = "zh";
        // The adapter's statement is acquired and bound to the History fields. The insert then
        // runs on the wrapped platform statement, so the row is written without going through the
        // DAO's public methods. release hands the statement back to the adapter.
        SupportSQLiteStatement statement = dao.insertionAdapter.acquire();
        dao.insertionAdapter.bind(statement, history);
        ((FrameworkSQLiteStatement) statement).mDelegate.executeInsert();
        dao.insertionAdapter.release(statement);
        database.close();
    }

    private static ViewGroup openHistory(MainActivity activity, int rows) throws InterruptedException {
        // The rows load in the background after the tab is chosen, so the wait polls until exactly
        // the expected number of children is present.
        AppRobot.click(activity, R.id.navigation_history);
        ViewGroup list = activity.findViewById(ResIds.rvHistory);
        AppRobot.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    private static String rowText(ViewGroup list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void answer(int button) {
        // Presses a button on the most recently shown AlertDialog, then idles so that work posted
        // by the click runs.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        AppRobot.idle();
    }

    @Test
    public void listsTheTwentyNewestWithoutNewlines() throws Exception {
        MainActivity activity = AppRobot.start();
        for (int i = 1; i <= 21; i++) {
            insert(activity, "q" + i + "\n", "t\n" + i, i);
        }
        ViewGroup list = openHistory(activity, 20);
        assertEquals("q21", rowText(list, 0, ResIds.tvHistoryQuery));
        assertEquals("t21", rowText(list, 0, ResIds.tvHistoryTrans));
        assertEquals("q2", rowText(list, 19, ResIds.tvHistoryQuery));
    }

    @Test
    public void reloadsWhenChosenAfterATranslation() throws Exception {
        MainActivity activity = AppRobot.start();
        openHistory(activity, 0);
        AppRobot.click(activity, R.id.navigation_translate);
        AppRobot.translate(activity, "雨");
        ViewGroup list = openHistory(activity, 1);
        assertEquals("雨", rowText(list, 0, ResIds.tvHistoryQuery));
        assertEquals("[ja→zh] 雨", rowText(list, 0, ResIds.tvHistoryTrans));
    }

    @Test
    public void rowPlaysAndCopies() throws Exception {
        MainActivity activity = AppRobot.start();
        insert(activity, "花", "flower", 1);
        insert(activity, "雪", "snow", 0);
        ViewGroup list = openHistory(activity, 2);
        View row = list.getChildAt(0);
        HistoryFragment page = (HistoryFragment) activity.getFragmentList().get(1);
        assertPlays(page, row, ResIds.btnItemPlayFrom, GoogleTranslator.INSTANCE.getTtsUrl("花", "ja"));
        assertPlays(page, row, ResIds.btnItemPlayTo, GoogleTranslator.INSTANCE.getTtsUrl("flower", "zh"));

        row.findViewById(ResIds.btnItemCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("花\nflower", clipboard.getText().toString());
        assertEquals("Translation copied", ShadowToast.getTextOfLatestToast());

        assertTrue(row.performClick());
        assertEquals(2, list.getChildCount());
        assertEquals(1, ShadowToast.shownToastCount());

        // addException makes setting this URL as the data source throw, and the progress bar must
        // still end up hidden.
        ShadowMediaPlayer.addException(DataSource.toDataSource(GoogleTranslator.INSTANCE.getTtsUrl("雪", "ja")), new IOException("offline"));
        list.getChildAt(1).findViewById(ResIds.btnItemPlayFrom).performClick();
        AppRobot.waitFor(() -> page.getView().findViewById(ResIds.progressBar).getVisibility() == View.GONE);
    }

    @Test
    public void leavingBeforeTheReloadCancelsIt() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppRobot.click(controller.get(), R.id.navigation_history);
        HistoryFragment page = (HistoryFragment) controller.get().getFragmentList().get(1);
        controller.pause().stop().destroy();
        new PlayAudioRunnable(page, "no such audio").run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void assertPlays(HistoryFragment page, View row, int button, String url) throws InterruptedException {
        // Registers 1000 ms of media with no preparation delay so the shadow player can prepare
        // the URL. It then checks that the page's player received exactly that URL and is playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row.findViewById(button).performClick();
        AppRobot.waitFor(() -> page.getView().findViewById(ResIds.progressBar).getVisibility() == View.GONE);
        assertEquals(DataSource.toDataSource(url), shadowOf(page.mediaPlayer).getDataSource());
        assertTrue(page.mediaPlayer.isPlaying());
    }

    @Test
    public void deletesARowAfterConfirming() throws Exception {
        MainActivity activity = AppRobot.start();
        insert(activity, "old", "x", 1);
        insert(activity, "new", "y", 2);
        ViewGroup list = openHistory(activity, 2);
        list.getChildAt(1).findViewById(ResIds.btnItemDelete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, AppRobot.histories(activity).size());
        list.getChildAt(1).findViewById(ResIds.btnItemDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        AppRobot.waitFor(() -> list.getChildCount() == 1);
        assertEquals("new", rowText(list, 0, ResIds.tvHistoryQuery));
        assertEquals(1, AppRobot.histories(activity).size());
    }

    @Test
    public void clearsAllAfterConfirming() throws Exception {
        MainActivity activity = AppRobot.start();
        insert(activity, "a", "x", 1);
        insert(activity, "b", "y", 2);
        ViewGroup list = openHistory(activity, 2);
        AppRobot.click(activity, ResIds.btnTrash);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, AppRobot.histories(activity).size());
        AppRobot.click(activity, ResIds.btnTrash);
        answer(DialogInterface.BUTTON_POSITIVE);
        AppRobot.waitFor(() -> list.getChildCount() == 0);
        assertEquals(0, AppRobot.histories(activity).size());
    }

    @Test
    public void schemaIsCreatedThenCheckedOnEveryOpen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppRobot.openDatabase(context).close();
        AppRobot.openDatabase(context).close();
        // Deleting the file makes the hand-made table below the only schema the next open sees.
        context.deleteDatabase("translate");

        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("translate"), null);
        other.execSQL("CREATE TABLE histories (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, query TEXT, date TEXT)");
        other.close();
        try {
            AppRobot.openDatabase(context);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("Expected:\nTableInfo{name='histories', columns={"));
            assertTrue(e.getMessage().contains("Found:\nTableInfo{name='histories', columns={"));
            assertTrue(e.getMessage().contains("name='date', type='TEXT'"));
        }
    }
}
