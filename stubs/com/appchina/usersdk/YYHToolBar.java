/*
 * Stand-in for the AppChina account SDK's floating toolbar (a sign-in service, not rebuilt here):
 * one small button on the game's activity that opens the account center.
 */
package com.appchina.usersdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class YYHToolBar {

    private static YYHToolBar instance = null;

    private final Activity activity;
    private final Button button;
    private int orientation;
    private AccountCenterListener listener;
    private AccountCenterOpenShopListener shop;

    private YYHToolBar(Activity activity) {
        this.activity = activity;
        button = new Button(activity);
        button.setText("账号");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.openYYHAccountCenter(YYHToolBar.this.activity, orientation, true, listener, shop);
            }
        });
        activity.addContentView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    /** The activity's one toolbar, made on first use, shown, and opening the account center with this listener. */
    public static YYHToolBar getInstance(Activity activity, int position, int offset, int orientation,
            boolean option, AccountCenterListener listener, boolean option2,
            AccountCenterOpenShopListener shop, boolean option3) {
        if (instance == null || instance.activity != activity) {
            instance = new YYHToolBar(activity);
        }
        instance.orientation = orientation;
        instance.listener = listener;
        instance.shop = shop;
        instance.show();
        return instance;
    }

    public void show() {
        button.setVisibility(View.VISIBLE);
    }

    public void hide() {
        button.setVisibility(View.GONE);
    }
}
