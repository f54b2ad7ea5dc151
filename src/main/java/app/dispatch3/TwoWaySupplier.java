/*
 * Wraps an i31 instance as a no-argument function that returns i31.a(source) when kind is 0 and
 * i31.b(source) for every other kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.i31;

public final class TwoWaySupplier implements Function0 {

    public final int kind;
    public final i31 source;

    public TwoWaySupplier(i31 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return i31.a(source);
            default:
                return i31.b(source);
        }
    }
}
