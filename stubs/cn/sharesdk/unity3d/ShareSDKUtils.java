/*
 * Stand-in for ShareSDK's Unity bridge: nothing in this project shares, so prepare does nothing.
 */
package cn.sharesdk.unity3d;

public class ShareSDKUtils {

    public static void prepare() {
    }
}
