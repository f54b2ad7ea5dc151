/*
 * Wraps a ux2 instance as a no-argument function whose result comes from one of seven static ux2
 * helpers chosen by kind: 0 to 5 map to d, g, f, b, a and e in that order, and any other value
 * maps to c.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.ux2;

public final class SevenWaySupplier implements Function0 {

    public final int kind;
    public final ux2 source;

    public SevenWaySupplier(ux2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ux2.d(source);
            case 1:
                return ux2.g(source);
            case 2:
                return ux2.f(source);
            case 3:
                return ux2.b(source);
            case 4:
                return ux2.a(source);
            case 5:
                return ux2.e(source);
            default:
                return ux2.c(source);
        }
    }
}
