/*
 * Wraps a list state l_2 as an androidx.compose.ui.n_2 element.
 */
package androidx.compose.foundation.lazy;

public final class k_2 implements androidx.compose.ui.n_2 {
    public final l_2 c;

    public k_2(l_2 intervalHolder) {
        this.c = intervalHolder;
    }
}
