// Stand-in for the Unity engine's orientation-lock listener: keeps the context whose settings it
// reads and the last lock state that it was told.
package com.unity3d.player;

import android.content.Context;

public class OrientationLockListener {
    public final Context b;
    public int lockState;

    public OrientationLockListener(Context context) {
        this.b = context;
    }

    public void nativeUpdateOrientationLockState(int state) {
        lockState = state;
    }
}
