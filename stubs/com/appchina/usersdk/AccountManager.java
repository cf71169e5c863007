/*
 * Stand-in for the AppChina account SDK (a sign-in service, not rebuilt here). Login is a plain
 * screen of this stand-in (LoginActivity) that takes a user name; the account center is a dialog
 * that switches account or logs out. The signed-in account lasts until logout or the next start.
 */
package com.appchina.usersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.appchina.model.ErrorMsg;
import com.appchina.model.LoginErrorMsg;

public class AccountManager {

    static Account current = null;
    static CallBackListener pendingLogin = null;

    /** A new start of the game begins signed out. */
    public static void initSetting(Activity activity) {
        current = null;
    }

    public static void openYYHLoginActivity(Activity activity, int orientation,
            CallBackListener listener, boolean option) {
        pendingLogin = listener;
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static boolean isLogin(Context ctx) {
        return current != null;
    }

    public static void openYYHAccountCenter(final Activity activity, final int orientation,
            boolean option, final AccountCenterListener listener, AccountCenterOpenShopListener shop) {
        new AlertDialog.Builder(activity)
                .setTitle("账号中心")
                .setPositiveButton("切换账号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Account old = current;
                        openYYHLoginActivity(activity, orientation, new CallBackListener() {
                            @Override
                            public void onLoginSuccess(Activity loginActivity, Account account) {
                                loginActivity.finish();
                                listener.onChangeAccount(old, account);
                            }

                            @Override
                            public void onLoginError(Activity loginActivity, LoginErrorMsg error) {
                                loginActivity.finish();
                            }

                            @Override
                            public void onError(Activity loginActivity, ErrorMsg error) {
                            }
                        }, true);
                    }
                })
                .setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        current = null;
                        listener.onLogout();
                    }
                })
                .show();
    }
}
