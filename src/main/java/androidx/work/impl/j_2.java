/*
 * Wraps one WorkGenerationalId and throws NullPointerException at construction if it is null.
 */
package androidx.work.impl;

import app.work.db.WorkGenerationalId;

public final class j_2 {
    public final WorkGenerationalId a;

    public j_2(WorkGenerationalId workId) {
        workId.getClass();
        this.a = workId;
    }
}
