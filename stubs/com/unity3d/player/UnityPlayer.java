package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine: logs the messages it would deliver to game objects. */
public class UnityPlayer {
    /**
     * Only logs; Unity instead calls the named method on the named game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", gameObject + "." + method + "(" + arg + ")");
    }
}
