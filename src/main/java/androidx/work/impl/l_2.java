/*
 * Records a work manager and a list of work items. It precomputes the string form of each item's a
 * into two separate lists, in item order.
 */
package androidx.work.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class l_2 {
    public static final String f = androidx.work.v_2.g("WorkContinuationImpl");
    public final p_2 a;
    public final List b;
    public final ArrayList c;
    public final ArrayList d;
    public boolean e;

    public l_2(p_2 workManager, List work) {
        this.a = workManager;
        this.b = work;
        this.c = new ArrayList(work.size());
        this.d = new ArrayList();
        // Both lists get the same strings but are distinct objects, so a later change to one does
        // not show in the other; c is presized to the work count.
        for (int i = 0; i < work.size(); i++) {
            String uuid = ((androidx.work.x_2) work.get(i)).a.toString();
            uuid.getClass();
            this.c.add(uuid);
            this.d.add(uuid);
        }
    }

    /**
     * Null-checks the continuation and returns a new empty set on every call.
     */
    public static HashSet a(l_2 continuation) {
        HashSet set = new HashSet();
        continuation.getClass();
        return set;
    }
}
