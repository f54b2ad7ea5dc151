/*
 * Implements the b_2 callback by posting a DelegatingRunnable to the stored executor. The caller
 * returns at once, and the work runs wherever that executor runs it.
 */
package androidx.work.impl;

import app.dispatch.DelegatingRunnable;
import app.work.db.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class h_2 implements b_2 {
    public final Executor c;
    public final List d;
    public final androidx.work.b_2 e;
    public final WorkDatabase f;

    public h_2(androidx.room.v_2 executor, List schedulers, androidx.work.b_2 configuration, WorkDatabase database) {
        this.c = executor;
        this.d = schedulers;
        this.e = configuration;
        this.f = database;
    }

    @Override
    public final void b(WorkGenerationalId workGenerationalId, boolean needsReschedule) {
        // Each callback builds a fresh runnable from the stored schedulers, configuration and
        // database plus the constant 2.
        DelegatingRunnable delegatingRunnable = new DelegatingRunnable(this.d, workGenerationalId, this.e, this.f, 2);
        this.c.execute(delegatingRunnable);
    }
}
