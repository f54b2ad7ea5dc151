// Stand-in for the Unity engine's player-closed callback (obfuscated in the engine).
package com.unity3d.player;

public interface f0_2 {
    void a();
}
