/*
 * Robolectric tests of the translate page. They drive it through its buttons, through results
 * delivered to its activity, and through the task and runnable classes directly. Answers come from
 * TranslationServer; as the expected strings show, it prefixes each line with the language pair,
 * for example "[ja→zh] 猫\n". Speech is checked through ShadowMediaPlayer by the URL the page
 * plays, and several tests read the history table to see what a translation recorded.
 */
package cn.veldaria.traveljapanesechinese;

import static cn.veldaria.traveljapanesechinese.AppRobot.click;
import static cn.veldaria.traveljapanesechinese.AppRobot.text;
import static cn.veldaria.traveljapanesechinese.AppRobot.translate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.GoogleTranslator;
import app.model.History;
import app.resource.ResIds;
import app.ocr.OcrResultListener;
import app.translate.ui.PlaybackRunnable;
import app.translate.ui.RecognitionResultCallback;
import app.translate.ui.TranslateFragment;
import app.translate.ui.TranslateTask;

import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import translation.server.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatePageTest {
    @Test
    public void translatesAndRecordsHistory() throws Exception {
        MainActivity activity = AppRobot.start();
        translate(activity, "おはよう");
        assertEquals("[ja→zh] おはよう\n", text(activity, ResIds.tvResult));
        assertEquals("[ja→zh] ohayou", text(activity, ResIds.tvPhonetic));
        assertTrue(text(activity, ResIds.tvDictionary).contains("word\n[ja→zh] おはよう\nおはよう"));
        List<History> histories = AppRobot.histories(activity);
        assertEquals(1, histories.size());
        assertEquals("おはよう\n", histories.get(0).query);
        assertEquals("[ja→zh] おはよう\n", histories.get(0).trans);
        long firstDate = histories.get(0).date;

        Thread.sleep(5);
        translate(activity, "おはよう");
        histories = AppRobot.histories(activity);
        assertEquals(1, histories.size());
        assertTrue(histories.get(0).date > firstDate);
    }

    @Test
    public void emptyAnswerOnlyHidesProgress() throws Exception {
        MainActivity activity = AppRobot.start();
        translate(activity, "   ");
        assertEquals("", text(activity, ResIds.tvResult));
        assertEquals(0, AppRobot.histories(activity).size());
    }

    @Test
    public void voiceInputIsTranslated() throws Exception {
        MainActivity activity = AppRobot.start();
        click(activity, ResIds.fabMic);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        Intent request = started.intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        ArrayList<String> heard = new ArrayList<>(List.of("ありがとう", "ありがと"));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        AppRobot.waitFor(() -> !text(activity, ResIds.tvResult).isEmpty());
        assertEquals("ありがとう", text(activity, ResIds.edtFrom));
        assertEquals("[ja→zh] ありがとう\n", text(activity, ResIds.tvResult));
    }

    @Test
    public void cameraNeedsTheOcrLicence() throws Exception {
        MainActivity activity = AppRobot.start();
        click(activity, ResIds.fabCamera);
        assertEquals("failed to initialize OCR engine", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ocrTextIsTranslatedBehindTheLicence() throws Exception {
        MainActivity activity = AppRobot.start();
        TranslateFragment page = AppRobot.translatePage(activity);
        GeneralResult result = new GeneralResult();
        result.getWordList().add(new WordSimple("駅"));
        result.getWordList().add(new WordSimple("出口"));
        new OcrResultListener(new RecognitionResultCallback(page)).onResult(result);
        AppRobot.waitFor(() -> !text(activity, ResIds.tvResult).isEmpty());
        assertEquals("駅\n出口\n", text(activity, ResIds.edtFrom));
        assertEquals("[ja→zh] 駅\n[ja→zh] 出口\n", text(activity, ResIds.tvResult));

        // A granted licence: the camera opens, and a photo that OCR cannot read translates "error".
        page.isPlaying = true;
        click(activity, ResIds.fabCamera);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        AppRobot.waitFor(() -> text(activity, ResIds.tvResult).equals("[ja→zh] error\n"));
        assertEquals("error", text(activity, ResIds.edtFrom));
    }

    @Test
    public void swapIsSavedAndShown() throws Exception {
        MainActivity activity = AppRobot.start();
        click(activity, ResIds.btnSwitch);
        assertEquals("Chinese", text(activity, ResIds.tvLangFrom));
        assertEquals("Japanese", text(activity, ResIds.tvLangTo));
        translate(activity, "你好");
        assertEquals("[zh→ja] 你好\n", text(activity, ResIds.tvResult));
        MainActivity again = AppRobot.start();
        assertEquals("Chinese", text(again, ResIds.tvLangFrom));
    }

    @Test
    public void pasteAndClearSwapWithTyping() throws Exception {
        MainActivity activity = AppRobot.start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        click(activity, ResIds.btnPaste);
        assertEquals("", text(activity, ResIds.edtFrom));
        clipboard.setText("さくら");
        click(activity, ResIds.btnPaste);
        assertEquals("さくら", text(activity, ResIds.edtFrom));
        assertEquals(View.VISIBLE, activity.findViewById(ResIds.btnClear).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ResIds.btnPaste).getVisibility());
        click(activity, ResIds.btnClear);
        assertEquals("", text(activity, ResIds.edtFrom));
        assertEquals(View.GONE, activity.findViewById(ResIds.btnClear).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ResIds.btnPaste).getVisibility());
    }

    @Test
    public void speaksInputAndResult() throws Exception {
        MainActivity activity = AppRobot.start();
        TranslateFragment page = AppRobot.translatePage(activity);
        translate(activity, "猫");
        String inputUrl = GoogleTranslator.INSTANCE.getTtsUrl("猫", "ja");
        String resultUrl = GoogleTranslator.INSTANCE.getTtsUrl("[ja→zh] 猫\n", "zh");
        expectSpeech(inputUrl);
        expectSpeech(resultUrl);
        click(activity, ResIds.btnPlayFrom);
        AppRobot.waitFor(() -> activity.findViewById(ResIds.progressBar).getVisibility() == View.GONE);
        assertPlaying(page, inputUrl);
        click(activity, ResIds.btnPlayTo);
        AppRobot.waitFor(() -> activity.findViewById(ResIds.progressBar).getVisibility() == View.GONE);
        assertPlaying(page, resultUrl);

        ((TextView) activity.findViewById(ResIds.edtFrom)).setText("犬");
        ShadowMediaPlayer.addException(DataSource.toDataSource(GoogleTranslator.INSTANCE.getTtsUrl("犬", "ja")), new IOException("offline"));
        click(activity, ResIds.btnPlayFrom);
        AppRobot.waitFor(() -> activity.findViewById(ResIds.progressBar).getVisibility() == View.GONE);
    }

    @Test
    public void translationEndingAfterTheScreenIsGoneIsStillRecorded() throws Exception {
        // AppRobot.start is not used here, so the server URL is set directly before the activity
        // is built.
        GoogleTranslator.translateUrlFormat = TranslationServer.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TranslateFragment page = AppRobot.translatePage(controller.get());
        // The task is created while the page is alive and executed only after destroy, yet the row
        // for 雨 must still reach history with a trailing newline. The PlaybackRunnable run on the
        // destroyed page must not throw.
        TranslateTask task = new TranslateTask(page, "雨", "translate", 0, "");
        controller.pause().stop().destroy();
        task.execute();
        new PlaybackRunnable(page, "no such audio").run();
        AppRobot.idle();
        assertEquals("雨\n", AppRobot.histories(controller.get()).get(0).query);
    }

    @Test
    public void copiesOnlyAResult() throws Exception {
        MainActivity activity = AppRobot.start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        click(activity, ResIds.btnCopy);
        assertNull(clipboard.getText());
        assertEquals(0, ShadowToast.shownToastCount());
        translate(activity, "山");
        click(activity, ResIds.btnCopy);
        assertEquals("[ja→zh] 山\n", clipboard.getText().toString());
        assertEquals("Translation copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheResult() throws Exception {
        MainActivity activity = AppRobot.start();
        translate(activity, "川");
        click(activity, ResIds.btnShare);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("[ja→zh] 川\n", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerIsPlacedOnce() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().start().resume();
        ViewGroup adLayout = controller.get().findViewById(ResIds.adLayout);
        assertEquals(1, adLayout.getChildCount());
        assertEquals("Ad: banner", ((AdView) adLayout.getChildAt(0)).getText().toString());
    }

    /**
     * Registers 1000 ms of media with no preparation delay, so the shadow player can prepare and
     * start this URL.
     */
    private static void expectSpeech(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Checks the data source the page's player was given, so a button that speaks the wrong text
     * or language fails here.
     */
    private static void assertPlaying(TranslateFragment page, String url) {
        assertEquals(DataSource.toDataSource(url), shadowOf(page.mediaPlayer).getDataSource());
        assertTrue(page.mediaPlayer.isPlaying());
    }
}
