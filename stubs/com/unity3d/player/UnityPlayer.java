// Stand-in for Unity's UnityPlayer: the engine is not rebuilt here. A message for the game is
// written to android.util.Log under the tag "Unity", where a run and a test read it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "Unity";

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unity would call method on gameObject; this only logs "object.method message".
        Log.i(TAG, gameObject + "." + method + " " + message);
    }
}
