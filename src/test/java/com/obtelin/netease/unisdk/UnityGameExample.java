package com.obtelin.netease.unisdk;

import android.app.AlertDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android (Robolectric) launches the app from its launcher entry and runs the splash,
 * then this plays the Unity game's part through Unisdk and prints what reaches Unity.
 * Run with: mvn -B test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    private int shown = 0;

    private void step(String what) {
        System.out.println("game: " + what);
        List<String> messages = GameHost.unity();
        for (; shown < messages.size(); shown++) {
            System.out.println("  Unity <- " + messages.get(shown));
        }
    }

    private void reads() {
        step("GetUid=" + Unisdk.GetUid() + " GetSession=" + Unisdk.GetSession() + " GetDeviceId="
                + Unisdk.GetDeviceId() + " GetChannel=" + Unisdk.GetChannel() + " HasLogin=" + Unisdk.HasLogin());
    }

    @Test
    public void play() {
        GameHost.launchPastSplash();
        step("launched, splash done");
        reads();
        Unisdk.Login();
        GameHost.typeLogin("player1");
        step("Login as player1");
        reads();
        Unisdk.Pay("gem60", "order-1", "etc", "60 gems", 6f, 10);
        step("Pay gem60 (the payment stand-in answers unpaid)");
        Unisdk.SetFloatBtnVisible(0);
        step("SetFloatBtnVisible(0)");
        Unisdk.SetFloatBtnVisible(1);
        step("SetFloatBtnVisible(1)");
        Unisdk.Manage();
        GameHost.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        step("Manage, then log out in the account center");
        reads();
        Unisdk.Exit();
        GameHost.clickDialog(AlertDialog.BUTTON_POSITIVE);
        step("Exit, then leave");
    }
}
