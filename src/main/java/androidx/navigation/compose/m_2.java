/*
 * Builds the effect body that starts tracking one back-stack entry. Each invoke registers a new
 * o_2 observer on the entry's lifecycle registry; the observer shares the list and flag given to
 * this constructor. It then returns an e0_2 built from the entry and that same observer.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.g0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import navigation.BackStackEntry;

public final class m_2 implements Function1 {
    public final BackStackEntry c;
    public final boolean d;
    public final List e;

    public m_2(List observers, BackStackEntry entry, boolean retainOnStart) {
        this.c = entry;
        this.d = retainOnStart;
        this.e = observers;
    }

    @Override
    public final Object invoke(Object arg) {
        g0_2 disposableEffectScope = (g0_2) arg;
        o_2 listMembershipObserver = new o_2(e, c, d);
        ((androidx.lifecycle.g0_2) c.lifecycleHolder.registry).addObserver(listMembershipObserver);
        return new androidx.compose.animation.core.e0_2(8, c, listMembershipObserver);
    }
}
