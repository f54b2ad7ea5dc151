package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.nx2;

/**
 * Maps kinds 0 to 22 each to a different nx2 helper. The mapping has no pattern, so look up the
 * case instead of inferring it.
 */
public final class IndexedSupplier implements Function0 {

    public final int kind;
    public final nx2 source;

    public IndexedSupplier(nx2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return nx2.h(source);
            case 1:
                return nx2.r(source);
            case 2:
                return nx2.g(source);
            case 3:
                return nx2.a(source);
            case 4:
                return nx2.f(source);
            case 5:
                return nx2.e(source);
            case 6:
                return nx2.x(source);
            case 7:
                return nx2.b(source);
            case 8:
                return nx2.u(source);
            case 9:
                return nx2.s(source);
            case 10:
                return nx2.j(source);
            case 11:
                return nx2.q(source);
            case 12:
                return nx2.c(source);
            case 13:
                return nx2.v(source);
            case 14:
                return nx2.d(source);
            case 15:
                return nx2.w(source);
            case 16:
                return nx2.t(source);
            case 17:
                return nx2.i(source);
            case 18:
                return nx2.k(source);
            case 19:
                return nx2.l(source);
            case 20:
                return nx2.m(source);
            case 21:
                return nx2.n(source);
            case 22:
                return nx2.o(source);
            // Every kind from 23 upward, and any negative kind, reaches nx2.p.
            default:
                return nx2.p(source);
        }
    }
}
