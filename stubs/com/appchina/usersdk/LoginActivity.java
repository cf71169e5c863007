/*
 * Stand-in for the AppChina account SDK's login screen (a sign-in service, not rebuilt here): a
 * user-name field, a login button and a cancel button. A name signs in; cancel or back answers
 * status 100.
 */
package com.appchina.usersdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.appchina.model.LoginErrorMsg;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText name = new EditText(this);
        name.setHint("用户名");
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = name.getText().toString().trim();
                if (userName.length() > 0) {
                    answer(new Account(userName));
                }
            }
        });
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(null);
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(name);
        layout.addView(login);
        layout.addView(cancel);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        answer(null);
    }

    /** Hands the account, or a cancel where there is none, to the listener that opened this screen. */
    private void answer(Account account) {
        CallBackListener listener = AccountManager.pendingLogin;
        AccountManager.pendingLogin = null;
        if (listener == null) {
            finish();
        } else if (account == null) {
            listener.onLoginError(this, new LoginErrorMsg(100));
        } else {
            AccountManager.current = account;
            listener.onLoginSuccess(this, account);
        }
    }
}
