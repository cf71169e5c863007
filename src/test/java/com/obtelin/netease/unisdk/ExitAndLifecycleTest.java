/*
 * Checks the exit dialog's two buttons, the storing of uploaded user info, that Logout leaves the
 * session intact, and that activity lifecycle calls and AdLog reach the logs, each from a game
 * launched past its splash.
 */
package com.obtelin.netease.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.netease.ntunisdk.base.SdkMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class ExitAndLifecycleTest {

    private Activity game;

    @Before
    public void start() {
        game = GameHost.launchPastSplash();
    }

    @Test
    public void leavingTheExitViewFinishesTheGame() {
        Unisdk.Exit();
        // The positive button is leave: the exit listener logs and the game activity finishes.
        GameHost.clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(GameHost.logged("fm", "Unisdk - exitApp"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void stayingInTheExitViewContinuesTheGame() {
        Unisdk.Exit();
        // The negative button is stay: the continue listener runs and the game keeps going.
        GameHost.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(GameHost.logged("fm", "Unisdk - continueGame"));
        assertFalse(game.isFinishing());
    }

    @Test
    public void userInfoIsKeptForTheChannel() {
        Unisdk.UploadUserInfo("7", "hero", "30", "s1", "Server One");
        // The arguments land in props under these keys in argument order.
        for (String[] field : new String[][] {{"USERINFO_UID", "7"}, {"USERINFO_NAME", "hero"},
                {"USERINFO_GRADE", "30"}, {"USERINFO_HOSTID", "s1"}, {"USERINFO_HOSTNAME", "Server One"}}) {
            assertEquals(field[1], SdkMgr.getInst().getPropStr(field[0]));
        }
    }

    @Test
    public void logoutLeavesTheAccountToTheAccountCenter() {
        Unisdk.Login();
        GameHost.typeLogin("alice");
        Unisdk.Logout();
        // Logout alone keeps the login and sends Unity nothing beyond the login message; signing
        // out goes through the account center.
        assertEquals(1, Unisdk.HasLogin());
        assertEquals(1, GameHost.unity().size());
    }

    @Test
    public void lifecycleReachesTheSdkAndAdLogLogs() {
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(game);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(game);
        // Pause, resume and a result with no intent data are delivered to the game activity, which
        // logs each under the "fm" tag.
        shadowOf(game).callOnActivityResult(1, Activity.RESULT_OK, null);
        Unisdk.AdLog("hello");
        assertTrue(GameHost.logged("fm", "Unisdk - onPause"));
        assertTrue(GameHost.logged("fm", "Unisdk - onResume"));
        assertTrue(GameHost.logged("fm", "Unisdk - onActivityResult"));
        assertTrue(GameHost.logged("fm_Unity", "hello"));
    }
}
