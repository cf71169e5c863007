/*
 * Stand-in for the iAppPay payment SDK (a billing service, not rebuilt here). No payment can be
 * made through it: every request is answered unpaid at once, with a failure code and no sign.
 */
package com.iapppay.mpay.ifmgr;

import android.app.Activity;
import android.util.Log;

public class SDKApi {

    private static final int PAY_FAILED = 1002;

    public static void init(Activity activity, int orientation, String appid) {
        Log.i("SDKApi", "init appid=" + appid);
    }

    public static void startPay(Activity activity, String params, IPayResultCallback callback) {
        Log.i("SDKApi", "startPay " + params);
        callback.onPayResult(PAY_FAILED, null, "no payment service in this stand-in");
    }
}
