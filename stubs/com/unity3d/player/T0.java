// Stand-in for the Unity engine's embedded web player (obfuscated as T0 in the engine): a plain
// view that is destroyed when its controller lets it go.
package com.unity3d.player;

import android.content.Context;
import android.view.View;

public class T0 extends View {
    public boolean destroyed;

    public T0(Context context) {
        super(context);
    }

    public void destroyPlayer() {
        destroyed = true;
    }
}
