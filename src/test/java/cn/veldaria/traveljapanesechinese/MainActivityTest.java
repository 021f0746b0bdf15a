/*
 * Checks MainActivity's ViewPager and bottom navigation. The app opens on page 0, the translate
 * page, showing Japanese to Chinese, with phonetics on and auto speak off by default. Each
 * bottom-bar item selects its own page index, and the isShown checks confirm that views on other
 * pages are hidden.
 */
package cn.veldaria.traveljapanesechinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.prefs.SpeechPreferences;
import app.resource.ResIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensOnTranslateWithDefaultsAndLanguageNames() throws Exception {
        MainActivity activity = AppRobot.start();
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.findViewById(ResIds.fabSearch).isShown());
        assertEquals("Japanese", ((TextView) activity.findViewById(ResIds.tvLangFrom)).getText().toString());
        assertEquals("Chinese", ((TextView) activity.findViewById(ResIds.tvLangTo)).getText().toString());
        // These defaults are read before any switch is touched, so they are the values
        // SpeechPreferences returns when nothing has been saved.
        assertTrue(SpeechPreferences.getBoolean(activity, SpeechPreferences.KEY_DISPLAY_PHONETIC));
        assertFalse(SpeechPreferences.getBoolean(activity, SpeechPreferences.KEY_AUTO_SPEAK));
    }

    @Test
    public void bottomBarSwitchesPages() throws Exception {
        MainActivity activity = AppRobot.start();
        ViewPager pager = activity.findViewById(R.id.vp);
        AppRobot.click(activity, R.id.navigation_history);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.findViewById(ResIds.rvHistory).isShown());
        // fabSearch stays attached to the translate page while the history page is current;
        // isShown is false because that page is off screen.
        assertFalse(activity.findViewById(ResIds.fabSearch).isShown());
        AppRobot.click(activity, R.id.navigation_setting);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(ResIds.frameSetting).isShown());
        // The settings switches carry their preference key as a view tag, so they are found by tag
        // rather than by id.
        View autoSpeak = activity.findViewById(ResIds.frameSetting).findViewWithTag(SpeechPreferences.KEY_AUTO_SPEAK);
        assertTrue(autoSpeak.isShown());
        AppRobot.click(activity, R.id.navigation_translate);
        assertTrue(activity.findViewById(ResIds.fabSearch).isShown());
    }
}
