/*
 * Holds an s_2 collection and clears it under this object's monitor.
 */
package ui.color;

import androidx.collection.s_2;

import kotlin.Unit;

public final class LockedStore {
    public final s_2 store = new s_2();

    public final void clear() {
        synchronized (this) {
            this.store.a();
            Unit unit = Unit.INSTANCE;
        }
    }
}
