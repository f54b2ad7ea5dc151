// Stand-in for the Unity engine's player view (the engine is not rebuilt here): a frame whose
// placeholder is one solid colour, taking the input events that the engine would.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayerForActivityOrService extends FrameLayout {
    public UnityPlayerForActivityOrService(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** The engine would consume the event; the stand-in takes it. */
    public boolean injectEvent(InputEvent event) {
        return event != null;
    }
}
