/*
 * Bridges a Unity game to an account and payment SDK reached through SdkMgr. Static methods called
 * from the game initialize the SDK, log in, pay, read account properties and forward Activity
 * lifecycle events. One shared instance receives the SDK's login, logout, order, continue and exit
 * callbacks and relays results to Unity via UnitySendMessage to
 * PluginCallbackListener/UniSdkCallback. Initialize must run first: it stores the Activity,
 * creates that instance and registers it as every listener. Login results reach Unity as XML built
 * with FmXml.
 */
package com.obtelin.netease.unisdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.netease.ntunisdk.base.ConstProp;
import com.netease.ntunisdk.base.OnContinueListener;
import com.netease.ntunisdk.base.OnExitListener;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OnLoginDoneListener;
import com.netease.ntunisdk.base.OnLogoutDoneListener;
import com.netease.ntunisdk.base.OnOrderCheckListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkMgr;
import com.unity3d.player.UnityPlayer;
import com.obtelin.fairymaster.utility.FmXml;

public class Unisdk implements OnLoginDoneListener, OnLogoutDoneListener, OnOrderCheckListener, OnContinueListener, OnExitListener {

	// Unisdk实例
	private static Unisdk mUnisdk = null;

	// MainActivity
	private static Activity mMainActivity = null;

	// 打印日志，方便调试
	public static void AdLog(String message) {
		Log.i("fm_Unity", message);
	}

	// 登录
	public static void Login() {
		// Posted to the current Unity activity's UI thread, so this returns before the SDK login
		// starts; the outcome arrives later in loginDone.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.i("fm", "Unisdk - Login_Begin");
				SdkMgr.getInst().ntLogin();
				Log.i("fm", "Unisdk - Login_End");
			}
		});
	}

	// 注销
	public static void Logout() {
		Log.i("fm", "Unisdk - Logout_Begin");
		// Runs on the calling thread, unlike Login; completion is reported through logoutDone.
		SdkMgr.getInst().ntLogout();
		Log.i("fm", "Unisdk - Logout_End");
	}

	// 管理
	public static void Manage() {
		Log.i("fm", "Unisdk - Manage_Begin");
		SdkMgr.getInst().ntOpenManager();
		Log.i("fm", "Unisdk - Manage_End");
	}

	// 支付
	public static void Pay(String pItemId, String pOrderId, String pOrderEtc, String pName, float pPrice, int eRatio) {
		Log.i("fm", "Unisdk - Pay_Begin");
		// A product is registered only the first time its id is seen, so later calls with the same
		// id keep the first name, price and ratio.
		if (!OrderInfo.hasProduct(pItemId)) {
			OrderInfo.regProduct(pItemId, pName, pPrice, eRatio);
		}
		OrderInfo orderInfo = new OrderInfo(pItemId);
		orderInfo.setOrderId(pOrderId);
		orderInfo.setOrderEtc(pOrderEtc);
		// The result comes back asynchronously in orderCheckDone, not from this call.
		SdkMgr.getInst().ntCheckOrder(orderInfo);
		Log.i("fm", "Unisdk - Pay_End");
	}

	// 显示或隐藏悬浮按钮
	public static void SetFloatBtnVisible(int pIsVisible) {
		Log.i("fm", "Unisdk - SetFloatBtnVisible_Begin");
		// Any non-zero value shows the button and only 0 hides it, e.g. 2 counts as visible.
		SdkMgr.getInst().ntSetFloatBtnVisible(pIsVisible != 0);
		Log.i("fm", "Unisdk - SetFloatBtnVisible_End");
	}

	// 退出
	public static void Exit() {
		Log.i("fm", "Unisdk - Exit_Begin");
		// This only opens the view; the Activity is finished only in exitApp.
		SdkMgr.getInst().ntOpenExitView();
		Log.i("fm", "Unisdk - Exit_End");
	}

	// 上传用户信息
	public static void UploadUserInfo(String pUserId, String pUserName, String pUserLevel, String pServerId, String pServerName) {
		Log.i("fm", "Unisdk - UploadUserInfo_Begin");
		// The five fields are stored one at a time and sent together by ntUpLoadUserInfo, so every
		// set call must come before the upload.
		SdkMgr.getInst().setUserInfo(ConstProp.USERINFO_UID, pUserId);
		SdkMgr.getInst().setUserInfo(ConstProp.USERINFO_NAME, pUserName);
		SdkMgr.getInst().setUserInfo(ConstProp.USERINFO_GRADE, pUserLevel);
		SdkMgr.getInst().setUserInfo(ConstProp.USERINFO_HOSTID, pServerId);
		SdkMgr.getInst().setUserInfo(ConstProp.USERINFO_HOSTNAME, pServerName);
		SdkMgr.getInst().ntUpLoadUserInfo();
		Log.i("fm", "Unisdk - UploadUserInfo_End");
	}

	// 获取用户ID
	public static String GetUid() {
		// Null is replaced with an empty string so the game side always receives a string; the
		// same pattern follows in the three getters below.
		String uid = SdkMgr.getInst().getPropStr(ConstProp.UID);
		if (uid == null) {
			uid = "";
		}
		return uid;
	}

	// 获取用户SESSION
	public static String GetSession() {
		String session = SdkMgr.getInst().getPropStr(ConstProp.SESSION);
		if (session == null) {
			session = "";
		}
		return session;
	}

	// 获取渠道号
	public static String GetChannel() {
		String channelId = SdkMgr.getInst().getChannel();
		if (channelId == null) {
			channelId = "";
		}
		return channelId;
	}

	// 获取设备号
	public static String GetDeviceId() {
		String deviceId = SdkMgr.getInst().getPropStr(ConstProp.DEVICE_ID);
		if (deviceId == null) {
			deviceId = "";
		}
		return deviceId;
	}
	
	// 是否已经登录
	public static int HasLogin() {
		boolean hasLogin = SdkMgr.getInst().hasLogin();
		// The boolean is returned as 1 or 0.
		return (hasLogin ? 1 : 0); 
	}

	// 实际调用的SDK初始化接口
	public static void Initialize(Activity pMainActivity) {
		Log.i("fm", "Unisdk - Initialize_Begin");
		// The instance must exist before ntInit so the init callback can register it, and exitApp
		// later relies on the stored Activity.
		mUnisdk = new Unisdk();
		mMainActivity = pMainActivity;
		SdkMgr.init(mMainActivity);
		SdkMgr.getInst().ntInit(new OnFinishInitListener() {

			@Override
			public void finishInit(int resultCode) {
				// 如果初始化成功，注册相关回调监听
				if (resultCode == 0) {
					// Reached only when init reports code 0; on any other code no listener is
					// registered and no callback ever reaches Unity.
					SdkMgr.getInst().setLoginListener(mUnisdk, ConstProp.LISTENER_CB_UI);
					SdkMgr.getInst().setLogoutListener(mUnisdk, ConstProp.LISTENER_CB_UI);
					SdkMgr.getInst().setOrderListener(mUnisdk, ConstProp.LISTENER_CB_UI);
					SdkMgr.getInst().setContinueListener(mUnisdk, ConstProp.LISTENER_CB_UI);
					SdkMgr.getInst().setExitListener(mUnisdk, ConstProp.LISTENER_CB_UI);
					Log.i("fm", "Unisdk - Initialize_Success!");
				} else {
					Log.i("fm", "Unisdk - Initialize_Failure!");
				}
			}
		});
	}

	// onDestroy
	public static void onDestory() {
		Log.i("fm", "Unisdk - onDestory");
		// The SDK instance is released first, then System.exit(0) ends the whole process, so
		// nothing after this call runs.
		SdkMgr.destroyInst();
		System.exit(0);
	}

	// onPause
	public static void onPause() {
		Log.i("fm", "Unisdk - onPause");
		// Lifecycle events are forwarded by hand, so the host Activity must call these three
		// methods from its own matching callbacks.
		SdkMgr.getInst().handleOnPause();
	}

	// onResume
	public static void onResume() {
		Log.i("fm", "Unisdk - onResume");
		SdkMgr.getInst().handleOnResume();
	}

	// onActivityResult
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("fm", "Unisdk - onActivityResult");
		SdkMgr.getInst().handleOnActivityResult(requestCode, resultCode, data);
	}

    // 实现OnExitListener的退出函数
	@Override
	public void exitApp() {
		Log.i("fm", "Unisdk - exitApp");
		// 在exitApp中实现游戏的退出
		SdkMgr.getInst().exit();
		mMainActivity.finish();
	}

	// 实现OnContinueListener的continueGame函数，仅打印日志
	@Override
	public void continueGame() {
		Log.i("fm", "Unisdk - continueGame");
	}

	// 实现OnOrderCheckListener的orderCheckDone函数
	@Override
	public void orderCheckDone(OrderInfo orderInfo) {
		// 订单状态为1或2时通知Unity支付成功
		if(2 == orderInfo.getOrderStatus() || 1 == orderInfo.getOrderStatus()){
			// Reached only for order status 1 or 2; any other status sends nothing, so the game
			// gets no message on failure.
			Log.i("fm", "Unisdk - orderCheckDone_Begin");
			// 支付成功
			UnityPlayer.UnitySendMessage("PluginCallbackListener/UniSdkCallback", "OnPaymentSuccess", "");
			Log.i("fm", "Unisdk - orderCheckDone_End");
		}
	}

	// 实现OnLogoutDoneListener的logoutDone函数
	@Override
	public void logoutDone(int resultCode) {
		// Every result code except 1 is reported to Unity as a finished logout; code 1 is only
		// logged.
		Log.i("fm", "Unisdk - logoutDone_Begin");
		// 状态不为1时通知Unity注销完成
        if(1 != resultCode){
        	// 注销成功
			UnityPlayer.UnitySendMessage("PluginCallbackListener/UniSdkCallback", "OnLogoutDone", "");
        }
		Log.i("fm", "Unisdk - logoutDone_End");
	}

	// 实现OnLoginDoneListener的loginDone函数
	@Override
	public void loginDone(int resultCode) {
		// 登录成功时，将用户的uid、session和设备号以xml形式发送给Unity
		if (resultCode == 0) {
			Log.i("fm", "Unisdk - loginDone_Begin");
			FmXml fmXml = new FmXml();
			fmXml.add("uid", GetUid());
			fmXml.add("token", GetSession());
			fmXml.add("deviceId", GetDeviceId());
			// 登录成功
			UnityPlayer.UnitySendMessage("PluginCallbackListener/UniSdkCallback", "OnLoginSuccess", fmXml.toString());
		}
		// Logged for every result code, while Unity hears only about code 0.
		Log.i("fm", "Unisdk - loginDone_End");
	}
}
