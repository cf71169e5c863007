/*
 * Stand-in for the AppChina account SDK (a sign-in service, not rebuilt here): what the account
 * center reports.
 */
package com.appchina.usersdk;

public interface AccountCenterListener {

    void onLogout();

    void onChangeAccount(Account oldAccount, Account newAccount);
}
