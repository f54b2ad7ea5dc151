package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.ix2;

public final class IndexedSupplier implements Function0 {
    public final int kind;
    public final ix2 owner;

    public IndexedSupplier(ix2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind order does not follow the ix2 method letters, so look up each case rather than
        // inferring it. Each method from a to w is reached by exactly one kind. Kinds 22 and
        // above, and negatives, call ix2.j.
        switch (this.kind) {
            case 0:
                return ix2.k(this.owner);
            case 1:
                return ix2.l(this.owner);
            case 2:
                return ix2.m(this.owner);
            case 3:
                return ix2.o(this.owner);
            case 4:
                return ix2.w(this.owner);
            case 5:
                return ix2.q(this.owner);
            case 6:
                return ix2.p(this.owner);
            case 7:
                return ix2.n(this.owner);
            case 8:
                return ix2.f(this.owner);
            case 9:
                return ix2.g(this.owner);
            case 10:
                return ix2.c(this.owner);
            case 11:
                return ix2.a(this.owner);
            case 12:
                return ix2.r(this.owner);
            case 13:
                return ix2.b(this.owner);
            case 14:
                return ix2.d(this.owner);
            case 15:
                return ix2.t(this.owner);
            case 16:
                return ix2.e(this.owner);
            case 17:
                return ix2.u(this.owner);
            case 18:
                return ix2.s(this.owner);
            case 19:
                return ix2.v(this.owner);
            case 20:
                return ix2.h(this.owner);
            case 21:
                return ix2.i(this.owner);
            default:
                return ix2.j(this.owner);
        }
    }
}
