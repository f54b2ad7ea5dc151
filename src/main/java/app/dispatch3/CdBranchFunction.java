/*
 * Forwards a one-argument function call, together with three captured objects, to one of two
 * static cd1 helpers: kind 0 picks cd1.b and every other kind picks cd1.a.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.cd1;
import yads.je1;
import yads.w52;
import yads.xc1;

public final class CdBranchFunction implements Function1 {
    public final int kind;
    public final je1 context;
    public final xc1 source;
    public final w52 callback;
    
    public CdBranchFunction(final je1 context, final xc1 source, final w52 callback, final int kind) {
        this.kind = kind;
        this.context = context;
        this.source = source;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // The argument is passed on without a cast, so only the helper that receives it can check
        // its type.
        switch (this.kind) {
            default: {
                return cd1.a(this.context, this.source, this.callback, o);
            }
            case 0: {
                return cd1.b(this.context, this.source, this.callback, o);
            }
        }
    }
}
