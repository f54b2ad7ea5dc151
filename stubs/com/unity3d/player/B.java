// Stand-in for the Unity engine's soft-input dialog owner (obfuscated as B in the engine): holds
// the cancel callback and is told when the dialog closes.
package com.unity3d.player;

public class B {
    public J0 f;
    public boolean closed;

    public void invokeOnClose() {
        closed = true;
    }
}
