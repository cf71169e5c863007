/*
 * Callback that the exit dialog's stay button reaches through SdkBase.
 */
package com.netease.ntunisdk.base;

public interface OnContinueListener {
    void continueGame();
}
