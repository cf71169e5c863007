package com.netease.ntunisdk.base;

import android.app.Activity;

import com.netease.ntunisdk.SdkAppchina;

/** Holds the one channel SDK of this build. */
public class SdkMgr {

    private static SdkBase inst = null;

    public static void init(Activity ctx) {
        inst = new SdkAppchina(ctx);
    }

    public static SdkBase getInst() {
        return inst;
    }

    public static void destroyInst() {
        inst = null;
    }
}
