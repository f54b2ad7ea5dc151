package app.spay;

/**
 * Declares no members; implementing it only tags a type.
 */
public interface SpayMarker {
        // marker interface
}
