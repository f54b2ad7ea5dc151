/*
 * Produces a value on get(). Kinds 0 to 2 treat the target as a Class and call a static dq0
 * factory with the rg0 argument. Any other kind treats the target as a dq0 instance and calls its
 * a method.
 */
package app.dispatch3;

import yads.dq0;
import yads.pd5;
import yads.rg0;

/** Supplies the result of one of several {@code dq0} factory calls, selected by kind. */
public final class KindedSupplier implements pd5 {
    public final int kind;
    public final Object target;
    public final rg0 argument;

    public KindedSupplier(Object target, rg0 argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return dq0.c((Class) this.target, this.argument);
            case 1:
                return dq0.b((Class) this.target, this.argument);
            case 2:
                return dq0.a((Class) this.target, this.argument);
            default:
                // The target's required type changes with the kind, so a Class target with kind 3
                // throws ClassCastException here.
                return ((dq0) this.target).a(this.argument);
        }
    }
}
