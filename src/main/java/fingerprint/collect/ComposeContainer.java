/*
 * Passes one integer straight to the constructor of androidx.compose.ui.platform.q1_2 and adds
 * nothing else.
 */
package fingerprint.collect;

public final class ComposeContainer extends androidx.compose.ui.platform.q1_2 {
    public ComposeContainer(int value) {
        super(value);
    }
}
