/*
 * Destination bound to the given u_2 navigator. Its two fields are set once at construction: h to
 * a new j_2(7) and i to the shared e_2.a content.
 */
package androidx.navigation.compose;

import navigation.Destination;

public final class t_2 extends Destination {
    public final androidx.compose.ui.window.j_2 h;
    public final androidx.compose.runtime.internal.a_2 i;

    public t_2(u_2 navigator) {
        super(navigator);
        androidx.compose.runtime.internal.a_2 content = e_2.a;
        this.h = new androidx.compose.ui.window.j_2(7);
        this.i = content;
    }
}
