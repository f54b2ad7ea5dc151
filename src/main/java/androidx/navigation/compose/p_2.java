/*
 * Effect body that records a back-stack entry in a snapshot list. Each invoke appends the entry to
 * the list without checking for an existing copy. It then returns a c_2 holding the same list,
 * navigator and entry.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.g0_2;

import kotlin.jvm.functions.Function1;

import navigation.BackStackEntry;

public final class p_2 implements Function1 {
    public final androidx.compose.runtime.snapshots.n_2 c;
    public final BackStackEntry d;
    public final u_2 e;

    public p_2(androidx.compose.runtime.snapshots.n_2 entries, u_2 navigator, BackStackEntry entry) {
        this.c = entries;
        this.d = entry;
        this.e = navigator;
    }

    @Override
    public final Object invoke(Object o) {
        g0_2 disposableEffectScope = (g0_2) o;
        androidx.compose.runtime.snapshots.n_2 entries = this.c;
        BackStackEntry entry = this.d;
        entries.add(entry);
        return new androidx.compose.animation.c_2(entries, e, entry);
    }
}
