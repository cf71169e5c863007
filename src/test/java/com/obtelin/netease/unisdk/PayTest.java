/*
 * Runs payments through the Unisdk bridge and inspects the request string and what reaches Unity.
 * Tests with the @Config shadow replace SDKApi.startPay with PaidSDKApi, which records the request
 * and answers paid with a sign value the test picks; without it the payment is not paid. The cases
 * cover a legal sign, a tampered sign, a missing sign, a product's first price and conversion to
 * cents.
 */
package com.obtelin.netease.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.ifmgr.SDKApi;
import com.iapppay.mpay.tools.PayRequest;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** Test code alone answers paid: the payment service confirms with the sign value that a test chooses. */
    @Implements(SDKApi.class)
    public static class PaidSDKApi {
        static String request;
        static boolean tamper;
        static boolean noSign;

        @Implementation
        protected static void startPay(Activity activity, String params, IPayResultCallback callback) {
            request = params;
            // noSign sends null; tamper turns "price=600" into "price=1600" so the sign no longer
            // matches; otherwise the request itself is echoed as the sign value.
            callback.onPayResult(1001, noSign ? null : tamper ? params.replace("price=", "price=1") : params, "paid");
        }
    }

    @Before
    public void start() {
        GameHost.launchPastSplash();
        // The flags are static and outlive a test, so each test resets them.
        PaidSDKApi.tamper = false;
        PaidSDKApi.noSign = false;
    }

    @Test
    public void unpaidTellsUnityNothing() {
        Unisdk.Pay("gem", "order-1", "etc", "Gem", 6f, 10);
        assertTrue(GameHost.logged("SdkAppchina", "支付失败"));
        assertEquals(Collections.emptyList(), GameHost.unity());
    }

    @Test
    @Config(shadows = PaidSDKApi.class, instrumentedPackages = "com.iapppay.mpay.ifmgr")
    public void paidWithLegalSignSucceedsAtTheFirstRegisteredPrice() {
        Unisdk.Pay("sword", "order-2", "etc", "Sword", 6f, 10);
        // Everything before &sign= is compared; 6f becomes price=600, so prices go out in
        // hundredths, and appid comes from manifest meta-data.
        assertEquals("appid=your-appid&waresid=sword&quantity=1&exorderno=order-2&price=600&cpprivateinfo=order-2",
                PaidSDKApi.request.substring(0, PaidSDKApi.request.indexOf("&sign=")));
        assertTrue(PayRequest.isLegalSign(PaidSDKApi.request, "your-app-key"));
        assertTrue(GameHost.logged("SdkAppchina", "islegalsign: true"));

        // The same product at 30f still charges 600, because the price from the first Pay for that
        // id is kept.
        Unisdk.Pay("sword", "order-3", "etc", "Sword", 30f, 10);
        assertTrue(PaidSDKApi.request.contains("&price=600&"));
        assertEquals(Arrays.asList("OnPaymentSuccess ", "OnPaymentSuccess "), GameHost.unity());
    }

    @Test
    @Config(shadows = PaidSDKApi.class, instrumentedPackages = "com.iapppay.mpay.ifmgr")
    public void fractionalPriceIsChargedToTheCent() {
        // 4.99f is stored just below 4.99, so truncating price*100 would give 498; the request
        // must say 499.
        Unisdk.Pay("pearl", "order-6", "etc", "Pearl", 4.99f, 10);
        assertTrue(PaidSDKApi.request.contains("&price=499&"));
    }

    @Test
    @Config(shadows = PaidSDKApi.class, instrumentedPackages = "com.iapppay.mpay.ifmgr")
    public void paidWithWrongSignStillTellsUnity() {
        PaidSDKApi.tamper = true;
        // A sign mismatch is only logged; Unity still gets OnPaymentSuccess.
        Unisdk.Pay("gem", "order-4", "etc", "Gem", 6f, 10);
        assertTrue(GameHost.logged("SdkAppchina", "支付成功，但是验证签名失败"));
        assertEquals(Collections.singletonList("OnPaymentSuccess "), GameHost.unity());
    }

    @Test
    @Config(shadows = PaidSDKApi.class, instrumentedPackages = "com.iapppay.mpay.ifmgr")
    public void paidWithNoSignTellsUnityNothing() {
        PaidSDKApi.noSign = true;
        Unisdk.Pay("gem", "order-5", "etc", "Gem", 6f, 10);
        assertTrue(GameHost.logged("SdkAppchina", "signValue is null "));
        assertEquals(Collections.emptyList(), GameHost.unity());
    }
}
