// Stand-in for the Unity engine's inner player surface view (obfuscated as Q in the engine): a
// plain view over the player, with the overlay slot that galbetra.UnityPlayerView reads.
package com.unity3d.player;

import android.view.View;

import galbetra.PlayerOverlay;

public class Q extends View {
    public PlayerOverlay a;

    public Q(UnityPlayerForActivityOrService player) {
        super(player.getContext());
    }
}
