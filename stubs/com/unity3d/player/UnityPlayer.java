/*
 * Stand-in for the Unity engine's player (the engine is not rebuilt here). The game's scripts that
 * would receive UnitySendMessage are not part of this project, so each message is logged under
 * the tag "Unity" as "object method message".
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + " " + method + " " + message);
    }
}
