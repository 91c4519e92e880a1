// Stand-in for the Unity engine's player, which is not rebuilt here: only the field the bridge reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /** The Unity player sets this to its activity. */
    public static Activity currentActivity;
}
