/*
 * Adapts a Kotlin Function1 so that invoke passes the owner and its argument to one of the nx2.a
 * overloads: kind 0 casts the argument to r9_2, and any other kind casts it to mo2.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.mo2;
import yads.nx2;
import yads.r9_2;

public final class ResultForwarder implements Function1 {
    public final int kind;
    public final nx2 owner;

    public ResultForwarder(nx2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return nx2.a(this.owner, (r9_2) obj);
            default:
                return nx2.a(this.owner, (mo2) obj);
        }
    }
}
