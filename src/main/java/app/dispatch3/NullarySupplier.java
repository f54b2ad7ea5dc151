/*
 * Supplies a value from the captured ow2 owner through one of four static ow2 accessors: kind 0
 * calls d, kind 1 calls a, kind 2 calls c, and any other kind calls b.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.ow2;

public final class NullarySupplier implements Function0 {
    public final int kind;
    public final ow2 owner;

    public NullarySupplier(ow2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ow2.d(this.owner);
            case 1:
                return ow2.a(this.owner);
            case 2:
                return ow2.c(this.owner);
            default:
                return ow2.b(this.owner);
        }
    }
}
