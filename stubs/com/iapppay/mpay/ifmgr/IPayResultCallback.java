/*
 * Stand-in for the iAppPay payment SDK (a billing service, not rebuilt here): the answer to a
 * payment request.
 */
package com.iapppay.mpay.ifmgr;

public interface IPayResultCallback {

    void onPayResult(int resultCode, String signvalue, String resultInfo);
}
