/*
 * Drives sign-in through the Unisdk bridge, each test starting from a game launched past its
 * splash. Login is completed by typing a name into the login screen, and results are checked on
 * three sides: the messages Unity received in order, the bridge's reads, and the SDK instance's
 * own uid and session. The account-center dialog's buttons and the floating toolbar are exercised
 * for logout and account switching.
 */
package com.obtelin.netease.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.netease.ntunisdk.base.ConstProp;
import com.netease.ntunisdk.base.SdkMgr;

import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Group 1 is the digit uid, group 2 the token and group 3 the device id carried in the
     * OnLoginSuccess XML.
     */
    private static final Pattern LOGIN = Pattern.compile(
            "OnLoginSuccess <\\?xml.*\\?><parameter><uid>(\\d+)</uid><token>(.+)</token><deviceId>(.+)</deviceId></parameter>");

    private Activity game;

    @Before
    public void start() {
        game = GameHost.launchPastSplash();
    }

    private Matcher loginMessage(int index) {
        Matcher m = LOGIN.matcher(GameHost.unity().get(index));
        // The received message is the failure text, so a mismatch shows what actually arrived.
        assertTrue(GameHost.unity().get(index), m.matches());
        return m;
    }

    private View toolbar() {
        // Index 0 of the game's content is the view these tests treat as the floating toolbar.
        return GameHost.content(game, 0);
    }

    @Test
    public void loginSendsTheAccountAndTheReadsFollowIt() {
        // Before login the bridge reports empty strings and 0, while the SDK itself returns the
        // ConstProp not-logged-in values.
        assertEquals(Arrays.asList("", "", 0, "appchina"),
                Arrays.asList(Unisdk.GetUid(), Unisdk.GetSession(), Unisdk.HasLogin(), Unisdk.GetChannel()));
        assertEquals(ConstProp.INVALID_UID, SdkMgr.getInst().getLoginUid());
        assertEquals(ConstProp.S_NOT_LOGIN_SESSION, SdkMgr.getInst().getLoginSession());

        Unisdk.Login();
        GameHost.typeLogin("alice");

        Matcher m = loginMessage(0);
        // The bridge's reads must match exactly what Unity was sent, so uid, session and device id
        // agree across both paths.
        assertEquals(Arrays.asList(m.group(1), m.group(2), m.group(3), 1),
                Arrays.asList(Unisdk.GetUid(), Unisdk.GetSession(), Unisdk.GetDeviceId(), Unisdk.HasLogin()));
        assertEquals(m.group(1), SdkMgr.getInst().getLoginUid());
        assertEquals(m.group(2), SdkMgr.getInst().getLoginSession());
        assertEquals(View.VISIBLE, toolbar().getVisibility());
    }

    @Test
    public void cancelledLoginTellsUnityNothing() {
        Unisdk.Login();
        Activity login = GameHost.nextStarted();
        // Backing out finishes the login screen without any message reaching Unity.
        login.onBackPressed();

        assertTrue(login.isFinishing());
        assertEquals(Collections.emptyList(), GameHost.unity());
        assertEquals(0, Unisdk.HasLogin());
        assertEquals(ConstProp.E_LS_NOT_LOGIN, SdkMgr.getInst().getPropInt(ConstProp.LOGIN_STAT, -1));
    }

    @Test
    public void manageBeforeLoginOnlyToasts() {
        Unisdk.Manage();
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountCenterLogsOut() {
        Unisdk.Login();
        GameHost.typeLogin("alice");
        Unisdk.Manage();
        // The negative button logs out; its message at index 1 follows the login message at index
        // 0.
        GameHost.clickDialog(AlertDialog.BUTTON_NEGATIVE);

        assertEquals("OnLogoutDone ", GameHost.unity().get(1));
        assertEquals(Arrays.asList("", 0), Arrays.asList(Unisdk.GetUid(), Unisdk.HasLogin()));
        assertEquals(View.GONE, toolbar().getVisibility());
    }

    @Test
    public void accountCenterSwitchesAccount() {
        Unisdk.Login();
        GameHost.typeLogin("alice");
        String alice = loginMessage(0).group(1);
        Unisdk.Manage();
        GameHost.clickDialog(AlertDialog.BUTTON_POSITIVE);
        GameHost.typeLogin("bob");

        // Unity then holds alice's login, the logout and bob's login at indexes 0, 1 and 2, and
        // bob's uid must differ from alice's.
        assertEquals("OnLogoutDone ", GameHost.unity().get(1));
        String bob = loginMessage(2).group(1);
        assertNotEquals(alice, bob);
        assertEquals(Arrays.asList(bob, 1), Arrays.asList(Unisdk.GetUid(), Unisdk.HasLogin()));
    }

    @Test
    public void floatingButtonHidesShowsAndOpensTheAccountCenter() {
        Unisdk.Login();
        GameHost.typeLogin("alice");
        // SetFloatBtnVisible(0) hides the toolbar and 2 shows it again.
        Unisdk.SetFloatBtnVisible(0);
        assertEquals(View.GONE, toolbar().getVisibility());
        Unisdk.SetFloatBtnVisible(2);
        assertEquals(View.VISIBLE, toolbar().getVisibility());

        // Tapping the toolbar opens the same account-center dialog as Manage.
        toolbar().performClick();
        GameHost.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("OnLogoutDone ", GameHost.unity().get(1));
    }
}
