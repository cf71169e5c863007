/*
 * Stand-in for the AppChina account SDK (a sign-in service, not rebuilt here): an internal error.
 */
package com.appchina.model;

public class ErrorMsg {
}
