/*
 * Checks the launch order: the launcher activity is the game, the SDK exists with manifest
 * meta-data in its props, and a white splash runs before init success is logged. A second test
 * starts a splash through ntInit(null) and expects it to end without error.
 */
package com.obtelin.netease.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.netease.fairymaster.appchina.FairyMasterActivity;
import com.netease.ntunisdk.base.ConstProp;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.StartupActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsWhiteSplashThenRegistersTheListeners() {
        Activity game = GameHost.launch();
        assertEquals(FairyMasterActivity.class, game.getClass());
        // APPID comes from manifest meta-data copied into props by the SdkBase constructor.
        assertEquals("your-appid", SdkMgr.getInst().getPropStr(ConstProp.APPID));

        Activity splash = GameHost.nextStarted();
        assertEquals(StartupActivity.class, splash.getClass());
        assertEquals(Color.WHITE, ((ColorDrawable) GameHost.content(splash, 0).getBackground()).getColor());
        // Init success is only logged once the splash ends.
        assertFalse(GameHost.logged("fm", "Unisdk - Initialize_Success!"));

        // Advancing the main looper by SPLASH_MILLIS runs the posted finish step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StartupActivity.SPLASH_MILLIS));
        assertTrue(splash.isFinishing());
        assertTrue(GameHost.logged("fm", "Unisdk - Initialize_Success!"));
    }

    @Test
    public void splashEndsQuietlyWhenInitGaveNoListener() {
        GameHost.launchPastSplash();
        // ntInit with a null listener still opens a splash, which must finish without a listener
        // to call.
        SdkMgr.getInst().ntInit(null);
        Activity splash = GameHost.nextStarted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StartupActivity.SPLASH_MILLIS));
        assertTrue(splash.isFinishing());
    }
}
