// Stand-in for the Unity engine's com.unity3d.player.UnityPlayerActivity (the engine is a host
// program and is not rebuilt here): it shows the player view, a plain placeholder, as its content.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayerForActivityOrService mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayerForActivityOrService(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }
}
