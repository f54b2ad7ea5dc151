/*
 * Routes a one-argument function call to one of four cd1 helpers selected by kind, always passing
 * the same three captured objects ahead of the argument. Kinds 0, 1 and 2 map to cd1.a, cd1.b and
 * cd1.c, and any other value, negative included, lands on cd1.d.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.cd1;
import yads.je1;
import yads.s52;
import yads.w52;

public final class CdTransformFunction implements Function1 {
    public final int kind;
    public final je1 context;
    public final s52 loader;
    public final w52 callback;
    
    public CdTransformFunction(final je1 context, final s52 loader, final w52 callback, final int kind) {
        this.kind = kind;
        this.context = context;
        this.loader = loader;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Because the default branch catches every unlisted kind, a kind of 7 behaves exactly like
        // 3.
        switch (this.kind) {
            default: {
                return cd1.d(this.context, this.loader, this.callback, o);
            }
            case 2: {
                return cd1.c(this.context, this.loader, this.callback, o);
            }
            case 1: {
                return cd1.b(this.context, this.loader, this.callback, o);
            }
            case 0: {
                return cd1.a(this.context, this.loader, this.callback, o);
            }
        }
    }
}
