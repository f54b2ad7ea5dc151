/*
 * When close() is called, passes the stored target and argument to one of four static routines:
 * im5.a for kind 0, o12.a for kind 1, r12.a for kind 2, and u45.a for any other kind.
 */
package app.dispatch3;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import yads.du0;
import yads.dv0;
import yads.hm5;
import yads.im5;
import yads.o12;
import yads.r12;
import yads.u45;

/** Runs one of several close actions, selected by kind. */
public final class KindedCloseable implements du0 {
    public final int kind;
    /**
     * Typed as Object so that one class can serve every kind. Its real type is checked only by the
     * cast inside close(), so a mismatch surfaces there rather than at construction.
     */
    public final Object target;
    public final Object argument;

    public KindedCloseable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                im5.a((dv0) this.target, (hm5) this.argument);
                return;
            case 1:
                o12.a((o12) this.target, (Function2) this.argument);
                return;
            case 2:
                r12.a((r12) this.target, (Function1) this.argument);
                return;
            default:
                u45.a((u45) this.target, (View) this.argument);
                return;
        }
    }
}
