/*
 * Subclass of q1_2 offering one shared DEFAULT instance built with a null state and flags 8.
 */
package app.spay;

public final class ComposeStateHolder extends androidx.compose.ui.platform.q1_2 {
    public static final ComposeStateHolder DEFAULT;

    static {
        DEFAULT = new ComposeStateHolder(null, 8);
    }

    public ComposeStateHolder(Object state, int flags) {
        super(state, flags);
    }
}
