/*
 * Declares the contract whose a() flag decides, in i.b, which work list a scheduler receives.
 */
package androidx.work.impl;

import app.work.db.WorkSpec;

public interface g_2 {
    boolean a();

    void c(String workSpecId);

    void d(WorkSpec... workSpecs);
}
