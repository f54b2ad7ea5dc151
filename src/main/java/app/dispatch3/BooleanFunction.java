/*
 * Wraps a d85 instance as a one-argument function: each call unboxes the Boolean argument and
 * passes it, with the stored source, to d85.a when kind is 0 and to d85.b for any other kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.d85;

public final class BooleanFunction implements Function1 {

    public final int kind;
    public final d85 source;

    public BooleanFunction(d85 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke(Object argument) {
        // Unboxing a null argument throws a NullPointerException, and a non-Boolean argument
        // throws a ClassCastException.
        boolean value = (boolean) argument;
        switch (kind) {
            case 0:
                return d85.a(source, value);
            default:
                return d85.b(source, value);
        }
    }
}
