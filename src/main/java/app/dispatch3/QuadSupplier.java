/*
 * Supplies a value from the captured ox2 owner through one of four static ox2 accessors: kind 0
 * calls b, kind 1 calls c, kind 2 calls a, and any other kind calls d.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.ox2;

public final class QuadSupplier implements Function0 {
    public final int kind;
    public final ox2 owner;

    public QuadSupplier(ox2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ox2.b(this.owner);
            case 1:
                return ox2.c(this.owner);
            case 2:
                return ox2.a(this.owner);
            default:
                return ox2.d(this.owner);
        }
    }
}
