/*
 * Declares one callback that takes a generational work id and a reschedule flag.
 */
package androidx.work.impl;

import app.work.db.WorkGenerationalId;

public interface b_2 {
    void b(WorkGenerationalId workGenerationalId, boolean needsReschedule);
}
