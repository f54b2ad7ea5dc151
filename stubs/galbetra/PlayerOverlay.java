// Stand-in for the Unity engine's splash overlay over the player view: only its alpha is read.
package galbetra;

public class PlayerOverlay {
    public float alpha;
}
