/*
 * Keeps a shared list in step with one entry's lifecycle. On every event, the entry is added if it
 * is absent and either c is set or the event is ON_START. On ON_STOP, the entry is removed.
 */
package androidx.navigation.compose;

import androidx.lifecycle.Lifecycle;

import java.util.List;

import navigation.BackStackEntry;

public final class o_2 implements androidx.lifecycle.c0_2 {
    public final boolean c;
    public final List d;
    public final BackStackEntry e;

    public o_2(List visibleEntries, BackStackEntry entry, boolean alwaysTrack) {
        this.c = alwaysTrack;
        this.d = visibleEntries;
        this.e = entry;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.e0_2 owner, Lifecycle.Event event) {
        boolean b = this.c;
        List entries = this.d;
        BackStackEntry entry = this.e;
        if (b && !entries.contains(entry)) {
            entries.add(entry);
        }
        if (event == Lifecycle.Event.ON_START && !entries.contains(entry)) {
            entries.add(entry);
        }
        // Removal runs after the additions. So with c set, an ON_STOP event first adds the entry
        // and then removes it, leaving it out of the list.
        if (event == Lifecycle.Event.ON_STOP) {
            entries.remove(entry);
        }
    }
}
