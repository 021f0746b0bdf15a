package cn.veldaria.traveljapanesechinese;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.db.GoogleTranslator;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import translation.server.TranslationServer;

/** Starts MainActivity as the host does and waits for the app's background work. */
final class AppRobot {
    static MainActivity start() throws Exception {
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
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void click(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        idle();
    }
}
