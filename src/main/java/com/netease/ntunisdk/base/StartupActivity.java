/*
 * Shows a full-screen splash in a caller-chosen colour for SPLASH_MILLIS, then finishes and
 * notifies one listener. popStartup parks the listener in a static field and starts the activity
 * with the colour as an intent extra; onCreate paints the colour and posts the finish step to the
 * main looper.
 */
package com.netease.ntunisdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** The splash: a full-screen view in one colour, shown for a fixed pause before the game goes on. */
public class StartupActivity extends Activity {

    public interface StartupFinishListener {
        void finishListener();
    }

    public static final long SPLASH_MILLIS = 2000;
    private static final String EXTRA_COLOR = "color";
    /**
     * Static and single, so a second popStartup before the first splash ends replaces the waiting
     * listener.
     */
    private static StartupFinishListener finishListener = null;

    public static void popStartup(Context ctx, StartupFinishListener listener, int color) {
        finishListener = listener;
        ctx.startActivity(new Intent(ctx, StartupActivity.class).putExtra(EXTRA_COLOR, color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        // White when the intent carries no colour.
        splash.setBackgroundColor(getIntent().getIntExtra(EXTRA_COLOR, Color.WHITE));
        setContentView(splash);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                StartupFinishListener listener = finishListener;
                // Cleared before the call so the listener fires at most once and is not held
                // afterwards; a null listener just ends the splash.
                finishListener = null;
                if (listener != null) {
                    listener.finishListener();
                }
            }
        }, SPLASH_MILLIS);
    }
}
