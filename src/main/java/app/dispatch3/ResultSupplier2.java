/*
 * Adapts a no-argument Kotlin Function0 to three static accessors on s86: kind 0 calls s86.c, kind
 * 1 calls s86.b and any other kind calls s86.a, each with the owner, and invoke returns that
 * call's result.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.s86;

public final class ResultSupplier2 implements Function0 {
    public final int kind;
    public final s86 owner;

    public ResultSupplier2(s86 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return s86.c(this.owner);
            case 1:
                return s86.b(this.owner);
            default:
                return s86.a(this.owner);
        }
    }
}
