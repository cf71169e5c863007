/*
 * Base for a channel SDK: subclasses implement the abstract account, payment and UI calls, and the
 * public nt* methods forward to them. The constructor copies the application's manifest meta-data
 * into a string property map that the prop getters and setters share. The game registers one
 * listener per event with a thread mode, and the subclass reports results through loginDone,
 * logoutDone and checkOrderDone, which dispatch via callback to that listener on the UI thread or
 * on the caller's thread. ntOpenExitView routes the player's choice to the exit or continue
 * listener the same way.
 */
package com.netease.ntunisdk.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK base that a channel extends: a property map (seeded from the application's manifest
 * meta-data), the game's listeners, and the nt* calls that reach the channel.
 */
public abstract class SdkBase {

    private static final String TAG = "SdkBase";

    protected Context myCtx;
    /**
     * Every value is kept as text; setPropInt stores String.valueOf and getPropInt parses it back,
     * so both kinds share one key space.
     */
    private final Map<String, String> props = new HashMap<String, String>();

    private OnLoginDoneListener loginListener;
    private OnLogoutDoneListener logoutListener;
    private OnOrderCheckListener orderListener;
    private OnContinueListener continueListener;
    private OnExitListener exitListener;
    /**
     * Thread mode per listener, compared only against ConstProp.LISTENER_CB_UI; any other value
     * runs the callback on the reporting thread.
     */
    private int loginThread, logoutThread, orderThread, continueThread, exitThread;

    public SdkBase(Context ctx) {
        myCtx = ctx;
        try {
            Bundle metaData = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    // String.valueOf turns non-string meta-data such as numbers and booleans into
                    // text, and a null entry into the text "null".
                    setPropStr(key, String.valueOf(metaData.get(key)));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the map starts empty and construction still completes.
            Log.e(TAG, "no application info", e);
        }
    }

    public abstract void init(OnFinishInitListener listener);

    public abstract void login();

    public abstract void logout();

    public abstract void checkOrder(OrderInfo order);

    public abstract boolean hasLogin();

    public abstract void openManager();

    public abstract String getChannel();

    public abstract String getSDKVersion();

    public abstract void upLoadUserInfo();

    public abstract void setFloatBtnVisible(boolean visible);

    public abstract void setDebugMode(boolean debugMode);

    public abstract String getLoginSession();

    public abstract String getLoginUid();

    /**
     * These hooks do nothing unless a subclass overrides them.
     */
    public void exit() {
    }

    public void handleOnPause() {
    }

    public void handleOnResume() {
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setPropStr(String key, String value) {
        props.put(key, value);
    }

    public String getPropStr(String key) {
        return props.get(key);
    }

    public void setPropInt(String key, int value) {
        props.put(key, String.valueOf(value));
    }

    public int getPropInt(String key, int defaultValue) {
        String value = props.get(key);
        // An absent key gives the default; a present value must parse as an int, e.g. "1" gives 1
        // while "1.5" throws NumberFormatException.
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public void setUserInfo(String key, String value) {
        setPropStr(key, value);
    }

    public void setLoginStat(int stat) {
        setPropInt(ConstProp.LOGIN_STAT, stat);
    }

    /**
     * Afterwards getPropStr returns null for UID and SESSION, and LOGIN_STAT reads back as
     * E_LS_NOT_LOGIN.
     */
    public void resetCommonProp() {
        props.remove(ConstProp.UID);
        props.remove(ConstProp.SESSION);
        setLoginStat(ConstProp.E_LS_NOT_LOGIN);
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(myCtx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure returns null when ANDROID_ID is not set, so callers get
        // ConstProp.INVALID_DEVICE_ID instead.
        return id == null ? ConstProp.INVALID_DEVICE_ID : id;
    }

    /**
     * Listener and thread mode are replaced together; a null listener makes later loginDone calls
     * do nothing.
     */
    public void setLoginListener(OnLoginDoneListener listener, int thread) {
        loginListener = listener;
        loginThread = thread;
    }

    public void setLogoutListener(OnLogoutDoneListener listener, int thread) {
        logoutListener = listener;
        logoutThread = thread;
    }

    public void setOrderListener(OnOrderCheckListener listener, int thread) {
        orderListener = listener;
        orderThread = thread;
    }

    public void setContinueListener(OnContinueListener listener, int thread) {
        continueListener = listener;
        continueThread = thread;
    }

    public void setExitListener(OnExitListener listener, int thread) {
        exitListener = listener;
        exitThread = thread;
    }

    /** Runs a callback on the UI thread for LISTENER_CB_UI, else on the calling thread. */
    private void callback(Object listener, int thread, Runnable call) {
        // With no listener registered the result is dropped, not queued, so results reported
        // before registration are lost.
        if (listener == null) {
            return;
        }
        // The UI path needs myCtx to be an Activity or the cast throws ClassCastException;
        // runOnUiThread runs the call at once when already on the UI thread and posts it
        // otherwise.
        if (thread == ConstProp.LISTENER_CB_UI) {
            ((Activity) myCtx).runOnUiThread(call);
        } else {
            // Other modes run the listener synchronously before this method returns.
            call.run();
        }
    }

    public void loginDone(final int code) {
        callback(loginListener, loginThread, new Runnable() {
            @Override
            public void run() {
                // The field is read when the runnable runs, so on the UI path a listener swapped
                // in after loginDone receives the call.
                loginListener.loginDone(code);
            }
        });
    }

    public void logoutDone(final int code) {
        callback(logoutListener, logoutThread, new Runnable() {
            @Override
            public void run() {
                logoutListener.logoutDone(code);
            }
        });
    }

    public void checkOrderDone(final OrderInfo order) {
        callback(orderListener, orderThread, new Runnable() {
            @Override
            public void run() {
                orderListener.orderCheckDone(order);
            }
        });
    }

    /**
     * Each nt* method forwards unchanged to the subclass's implementation.
     */
    public void ntInit(OnFinishInitListener listener) {
        init(listener);
    }

    public void ntLogin() {
        login();
    }

    public void ntLogout() {
        logout();
    }

    public void ntOpenManager() {
        openManager();
    }

    public void ntCheckOrder(OrderInfo order) {
        checkOrder(order);
    }

    public void ntSetFloatBtnVisible(boolean visible) {
        setFloatBtnVisible(visible);
    }

    public void ntUpLoadUserInfo() {
        upLoadUserInfo();
    }

    /** Asks whether to leave the game: leave goes to the exit listener, stay to the continue listener. */
    public void ntOpenExitView() {
        // Both buttons dismiss the dialog; neither closes the activity itself, leaving that to the
        // exit listener.
        new AlertDialog.Builder(myCtx)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dispatched like the other results, so with no exit listener, leaving
                        // does nothing.
                        callback(exitListener, exitThread, new Runnable() {
                            @Override
                            public void run() {
                                exitListener.exitApp();
                            }
                        });
                    }
                })
                .setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback(continueListener, continueThread, new Runnable() {
                            @Override
                            public void run() {
                                continueListener.continueGame();
                            }
                        });
                    }
                })
                .show();
    }
}
