// Stand-in for the Unity engine's dialog-cancel callback (obfuscated as J0 in the engine).
package com.unity3d.player;

public interface J0 {
    void a();
}
