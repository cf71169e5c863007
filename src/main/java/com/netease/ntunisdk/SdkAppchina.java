/*
 * Connects the Appchina account SDK and the iapppay payment SDK to the SdkBase channel interface.
 * init reads APPID, APP_KEY and the screen orientation from the property store, then initializes
 * both SDKs. It then shows a startup splash, and when the splash finishes it reports init done
 * through finishListener. login opens the channel login screen. On success it stores UID, SESSION
 * and DEVICE_ID, marks the login OK, builds the floating toolbar and calls loginDone. The toolbar
 * and the account center opened by openManager handle logout and account change the same way.
 * checkOrder signs a pay request with the stored appid and appkey, so init must run before login
 * or checkOrder.
 */
package com.netease.ntunisdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import com.appchina.model.ErrorMsg;
import com.appchina.model.LoginErrorMsg;
import com.appchina.usersdk.Account;
import com.appchina.usersdk.AccountCenterListener;
import com.appchina.usersdk.AccountCenterOpenShopListener;
import com.appchina.usersdk.AccountManager;
import com.appchina.usersdk.CallBackListener;
import com.appchina.usersdk.YYHToolBar;
import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.ifmgr.SDKApi;
import com.iapppay.mpay.tools.PayRequest;
import com.netease.ntunisdk.base.ConstProp;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.StartupActivity;

public class SdkAppchina extends SdkBase implements StartupActivity.StartupFinishListener {

	private final String TAG = "SdkAppchina";
	/**
	 * Set only by setDebugMode, so the init log appears only if that call comes before init.
	 */
	private boolean isDebugMode;
	/**
	 * Holds the orientation in the Appchina SDK's form, not a ConstProp value: 0 for landscape, 1
	 * for anything else.
	 */
	private int scrOrientation;
	private String appid;
	private String appkey;
	/**
	 * Stays null until the first successful login, which is why every use checks it first.
	 */
	private YYHToolBar mBar;
	private OnFinishInitListener initListener = null;

	public SdkAppchina(Context ctx) {
		super(ctx);
	}

	@Override
	public void finishListener() {
		// Does nothing when the splash ends before init has stored a listener.
		if (initListener != null) {
			initListener.finishInit(0);
		}
	}

	@Override
	public void init(OnFinishInitListener initListner) {
		// Marks that this channel has an account manager, which openManager provides.
		setPropInt(ConstProp.MODE_HAS_MANAGER, 1);
		
		this.appid = getPropStr(ConstProp.APPID);
		this.appkey = getPropStr(ConstProp.APP_KEY);
		
		if (isDebugMode) {
			Log.i(TAG, "init...appid=" + appid);
		}
		
		scrOrientation = getPropInt(ConstProp.SCR_ORIENTATION,
				ConstProp.E_SO_LANDSCAPE);

		// Only E_SO_LANDSCAPE maps to 0. A missing setting defaults to E_SO_LANDSCAPE (2), giving
		// 0, while PORTRAIT (1), LANDSCAPE_REVERSE (3) and the others all give 1.
		if (ConstProp.E_SO_LANDSCAPE == scrOrientation) {
			scrOrientation = 0;
		} else {
			scrOrientation = 1;
		}
		
		SDKApi.init((Activity) this.myCtx, scrOrientation, appid);
		AccountManager.initSetting((Activity) this.myCtx);
		
		// The listener is stored before the splash starts, and this object is passed as the
		// splash's finish listener, so finishListener can report to it.
		this.initListener = initListner;
		
		StartupActivity.popStartup(myCtx, this,
				getPropInt(ConstProp.SPLASH_COLOR, Color.WHITE));
	}
	

	@Override
	public void login() {
		Log.i(TAG, "try login");
		
		AccountManager.openYYHLoginActivity((Activity)myCtx, scrOrientation, new CallBackListener() {
			@Override
			public void onLoginSuccess(Activity activity, Account account) {
				// The properties are written before setLoginStat and loginDone, so code reacting
				// to the login already sees the new uid and session.
				setPropStr(ConstProp.UID, "" + account.userId);
				setPropStr(ConstProp.SESSION, account.ticket);
				setPropStr(ConstProp.DEVICE_ID, getDeviceId());

				setLoginStat(ConstProp.E_LS_LOGIN_OK);
				activity.finish();
				
				// A toolbar is built again on each successful login, replacing any earlier mBar.
				mBar = YYHToolBar.getInstance((Activity) myCtx,
						2, 0, scrOrientation,
						false, new AccountCenterListener() {

							@Override
							public void onLogout() {
								if (mBar != null) {
									mBar.hide();
								}
								resetCommonProp();
								logoutDone(0);
							}

							@Override
							public void onChangeAccount(Account oldAcc,
									Account newAcc) {
								// report a logout first, then the new account as logged in
								logoutDone(0);
								// Only UID and SESSION are replaced here; DEVICE_ID keeps the
								// value stored at the first login.
								Log.i(TAG, "changeAccount");
								setPropStr(ConstProp.UID, "" + newAcc.userId);
								setPropStr(ConstProp.SESSION, newAcc.ticket);
								setLoginStat(ConstProp.E_LS_LOGIN_OK);
								loginDone(0);
							}
							
						}, true, null, false);
				
				loginDone(0);
			}
			
			@Override
			public void onLoginError(Activity activity, LoginErrorMsg error) {
				activity.finish();
				// Status 100 is logged as a user cancel and reported as loginDone(1). 201 and 202,
				// logged as an empty APPID and an empty APP_KEY, both report loginDone(2). Any
				// other status only closes the login screen.
				if(error.status == 100) {
					Log.i(TAG, "用户取消登陆");
					resetCommonProp();
					loginDone(1);
				}
				if(error.status == 201) {
					Log.i(TAG, "APPID为空");
					resetCommonProp();
					loginDone(2);
				}
				if(error.status == 202) {
					Log.i(TAG, "APP_KEY为空");
					resetCommonProp();
					loginDone(2);
				}
			}

			@Override
			public void onError(Activity activity, ErrorMsg error) {
				// Only logs: no loginDone or state change follows.
				Log.e(TAG, "内部错误：" + error);
			}
		}, true);
		
	}
	
    @Override
    public String getLoginSession() {
        // Depends on hasLogin, which asks the account SDK rather than the stored login state.
        return hasLogin() ? getPropStr(ConstProp.SESSION)
                : ConstProp.S_NOT_LOGIN_SESSION;
    }
	
    @Override
    public String getLoginUid() {
        return !hasLogin() ? ConstProp.INVALID_UID : getPropStr(ConstProp.UID);
    }

	@Override
	public void checkOrder(final OrderInfo order) {
	
		// The request carries quantity 1 with the total price in cents. For example, 0.99 × 3 ×
		// 100 works out in floating point to about 296.99997, which Math.round turns into 297
		// where truncation would give 296.
		PayRequest payRequest = new PayRequest();
		payRequest.addParam("appid", appid);
		payRequest.addParam("waresid", order.getProductId());
		payRequest.addParam("quantity", 1);
		payRequest.addParam("exorderno", order.getOrderId());
		payRequest
				.addParam(
						"price",
						Math.round(order.getProductCurrentPrice() * order
								.getCount()
								* 100));
		payRequest.addParam("cpprivateinfo", order.getOrderId());

		// Signing uses the appkey read in init, and the callback later checks the returned sign
		// with that same key.
		String paramUrl = payRequest.genSignedUrlParamString(appkey);
		SDKApi.startPay((Activity) myCtx, paramUrl, new IPayResultCallback() {

			@Override
			public void onPayResult(int resultCode, String signvalue,
					String resultInfo) {
				// Each branch ends in exactly one checkOrderDone call: the null-sign case returns
				// right after its own call, and the rest reach the shared call at the end. Result
				// 1001 gives status 2 when the sign checks and 1 when it doesn't. A null sign, a
				// cancel (1003) or any other code gives 3.
				if (1001 == resultCode) {
					Log.e(TAG, "signValue = " + signvalue);
					if (signvalue == null) {
						Log.e(TAG, "signValue is null ");
						order.setOrderStatus(3);
						order.setOrderDesc("签名值为空");
						checkOrderDone(order);
						return;
					}
					if (PayRequest.isLegalSign(signvalue, appkey)) {
						Log.e(TAG, "islegalsign: true");
						order.setOrderStatus(2);
					} else {
						Log.i(TAG, "支付成功，但是验证签名失败");
						order.setOrderStatus(1);
						order.setOrderDesc("支付成功，但是验证签名失败");
					}
				} else if (1003 == resultCode) {
					Log.i(TAG, "取消支付");
					order.setOrderStatus(3);
					order.setOrderDesc("取消支付");
				} else {
					Log.i(TAG, "支付失败");
					order.setOrderStatus(3);
					order.setOrderDesc("支付失败");
				}
				checkOrderDone(order);
			}
		});

	}
	
	@Override
	public void logout() {
		
	}

	@Override
	public boolean hasLogin() {
		// With no context there is nothing to ask the account SDK, so this reports not logged in.
		if (myCtx == null)
			return false;
		else
			return AccountManager.isLogin(myCtx);
	}

	@Override
	public void openManager() {
		Log.i(TAG, "open Manager");
		if (!hasLogin())
		{
			// Shows a "user not logged in" toast instead of opening the account center.
			Toast.makeText(myCtx, "用户未登录", Toast.LENGTH_LONG).show();
		}
		else
		{
			AccountManager.openYYHAccountCenter((Activity)myCtx, scrOrientation,
					true, new AccountCenterListener() {

						@Override
						public void onLogout() {
							if (mBar != null) {
								mBar.hide();
							}
							resetCommonProp();
							logoutDone(0);
						}

						@Override
						public void onChangeAccount(Account oldAcc, Account newAcc) {
							// report a logout first, then the new account as logged in
							logoutDone(0);
							Log.i(TAG, "changeAccount");
							setPropStr(ConstProp.UID, "" + newAcc.userId);
							setPropStr(ConstProp.SESSION, newAcc.ticket);
							setLoginStat(ConstProp.E_LS_LOGIN_OK);
							loginDone(0);
						}

					}, new AccountCenterOpenShopListener() {

						@Override
						public boolean openShop(Activity currentActivity) {
							return false;
						}
					});
		}

	}

	@Override
	public String getChannel() {
		return getChannelSts();
	}
	
	/**
	 * Static, so the channel name can be read without creating an instance.
	 */
	public static String getChannelSts(){
		return "appchina";
	}

	@Override
	public String getSDKVersion() {
		return "4.0.3";
	}

	@Override
	public void upLoadUserInfo() {
	}

	@Override
	public void exit() {
		super.exit();
	}
	
	@Override
	public void setFloatBtnVisible(boolean visible) {
		// Both branches do nothing until a login has created the toolbar.
		if (visible) {
			if (mBar != null) {
				mBar.show();
			}
		} else {
			if (mBar != null) {
				mBar.hide();
			}
		}
	}
	
	@Override
	public void setDebugMode(boolean debugMode) {
		this.isDebugMode = debugMode;
	}
	

}
