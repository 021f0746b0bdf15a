/*
 * Tests the settings page. Its two switches start at their defaults, write SpeechPreferences when
 * clicked, and change how the next translation behaves. The privacy row starts PrivacyActivity,
 * which loads its policy page into a WebView.
 */
package cn.veldaria.traveljapanesechinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;

import app.db.GoogleTranslator;
import app.prefs.SpeechPreferences;
import app.resource.ResIds;
import app.translate.ui.TranslateFragment;

import cn.veldaria.translatelib.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {
    @Test
    public void switchesStartFromDefaultsAndSteerTranslations() throws Exception {
        MainActivity activity = AppRobot.start();
        AppRobot.click(activity, R.id.navigation_setting);
        Switch autoSpeak = activity.findViewById(ResIds.frameSetting).findViewWithTag(SpeechPreferences.KEY_AUTO_SPEAK);
        Switch phonetic = activity.findViewById(ResIds.frameSetting).findViewWithTag(SpeechPreferences.KEY_DISPLAY_PHONETIC);
        assertFalse(autoSpeak.isChecked());
        assertTrue(phonetic.isChecked());

        // A single click on each switch flips it, turning auto speak on and phonetics off.
        autoSpeak.performClick();
        phonetic.performClick();
        assertTrue(SpeechPreferences.getBoolean(activity, SpeechPreferences.KEY_AUTO_SPEAK));
        assertFalse(SpeechPreferences.getBoolean(activity, SpeechPreferences.KEY_DISPLAY_PHONETIC));

        // "[ja→zh] 海\n" is the server's answer for 海, so auto speak plays that text in zh.
        // Registering its URL first lets the shadow player prepare it.
        String url = GoogleTranslator.INSTANCE.getTtsUrl("[ja→zh] 海\n", "zh");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppRobot.click(activity, R.id.navigation_translate);
        AppRobot.translate(activity, "海");
        TranslateFragment page = AppRobot.translatePage(activity);
        // Auto speak starts the player without any click after the translation, so the test polls
        // until a player exists and is playing.
        AppRobot.waitFor(() -> page.mediaPlayer != null && page.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(page.mediaPlayer).getDataSource());
        // With phonetics off, the phonetic view stays empty after the translation.
        assertEquals("", AppRobot.text(activity, ResIds.tvPhonetic));
    }

    @Test
    public void privacyRowOpensThePolicy() throws Exception {
        MainActivity activity = AppRobot.start();
        AppRobot.click(activity, R.id.navigation_setting);
        activity.findViewById(ResIds.frameSetting).findViewWithTag("privacy").performClick();
        // The click starts PrivacyActivity. The test builds it from the captured intent and reads
        // the URL loaded by its WebView, the first child of the content view.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, started).setup().get();
        WebView page = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
    }
}
