/*
 * Supplies a value from the captured ys1 owner through one of three static ys1 accessors: kind 0
 * calls c, kind 1 calls b, and any other kind calls a.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.ys1;

public final class TriSupplier implements Function0 {
    public final int kind;
    public final ys1 owner;

    public TriSupplier(ys1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ys1.c(this.owner);
            case 1:
                return ys1.b(this.owner);
            default:
                return ys1.a(this.owner);
        }
    }
}
