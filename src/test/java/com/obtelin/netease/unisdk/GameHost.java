package com.obtelin.netease.unisdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.netease.ntunisdk.base.StartupActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The host's part under Robolectric: launching activities as Android would, and what reaches Unity. */
final class GameHost {

    private GameHost() {
    }

    /** Launches the manifest's launcher entry; the splash it starts is left to the caller. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches the game and lets its splash run to its end. */
    static Activity launchPastSplash() {
        Activity game = launch();
        nextStarted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StartupActivity.SPLASH_MILLIS));
        return game;
    }

    /** Builds and shows the activity that the app last asked Android to start. */
    static Activity nextStarted() {
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The index-th view that an activity set as its content or added beside it. */
    static View content(Activity activity, int index) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    /** Types a name in the login screen the app has opened and taps its login button. */
    static void typeLogin(String name) {
        ViewGroup form = (ViewGroup) content(nextStarted(), 0);
        ((EditText) form.getChildAt(0)).setText(name);
        form.getChildAt(1).performClick();
    }

    /** Taps a button of the dialog shown last, and lets the tap be handled. */
    static void clickDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "method message" of each UnitySendMessage so far, all to PluginCallbackListener/UniSdkCallback. */
    static List<String> unity() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg.replaceFirst("^PluginCallbackListener/UniSdkCallback ", ""));
        }
        return messages;
    }

    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
