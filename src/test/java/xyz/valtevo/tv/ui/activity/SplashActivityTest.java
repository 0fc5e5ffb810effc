/*
 * Builds SplashActivity with Robolectric and reads the next started activity to see which screen
 * it opens, depending on the tv_mode setting.
 */
package xyz.valtevo.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.utils.MMKVUtils;

/** Job 1: the launcher opens the main screen in TV mode (the default), else the home screen. */
public class SplashActivityTest extends AppTest {

    @Test
    public void opensMainScreenInTvMode() {
        // With no tv_mode stored, the splash screen starts MainActivity and finishes itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStartedActivity(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensHomeScreenWithTvModeOff() {
        // tv_mode false sends it to HomeActivity instead.
        MMKVUtils.putBoolean("tv_mode", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextStartedActivity(splash).getComponent().getClassName());
    }
}
