/*
 * Stand-in for the AppChina account SDK (a sign-in service, not rebuilt here): the account center's
 * shop entry, which this stand-in never offers.
 */
package com.appchina.usersdk;

import android.app.Activity;

public interface AccountCenterOpenShopListener {

    boolean openShop(Activity currentActivity);
}
