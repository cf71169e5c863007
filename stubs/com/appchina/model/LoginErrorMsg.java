/*
 * Stand-in for the AppChina account SDK (a sign-in service, not rebuilt here): why a login ended
 * without an account; status 100 is a cancel.
 */
package com.appchina.model;

public class LoginErrorMsg {

    public final int status;

    public LoginErrorMsg(int status) {
        this.status = status;
    }
}
