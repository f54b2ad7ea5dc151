/*
 * Forwards a one-argument call, together with a captured ViewActionState, to one of four nw0
 * helpers chosen by kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.nw0;

public final class ResultDispatchFunction implements Function1 {
    public final int kind;
    public final ViewActionState state;
    
    public ResultDispatchFunction(final ViewActionState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Kinds 0, 1 and 2 pick nw0.a, b and c. Every other value picks nw0.d. The argument is
        // passed through uncast in all four cases.
        switch (this.kind) {
            default: {
                return nw0.d(this.state, o);
            }
            case 2: {
                return nw0.c(this.state, o);
            }
            case 1: {
                return nw0.b(this.state, o);
            }
            case 0: {
                return nw0.a(this.state, o);
            }
        }
    }
}
