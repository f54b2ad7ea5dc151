/*
 * Supplies a value from either an ix2 owner or an nx2 source, with the kind fixed at construction
 * choosing which static accessor of that class runs. Each constructor sets one reference and
 * leaves the other null. invoke() tests source first, so the source path is taken whenever a
 * source is set. The owner path names kinds 0 to 21 and sends all others to ix2.j(); the source
 * path names kinds 0 to 22 and sends all others to nx2.p().
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.ix2;
import yads.nx2;

public final class IndexedSupplier implements Function0 {
    public final int kind;
    /**
     * Set only by the first constructor; null when the instance is built from a source.
     */
    public final ix2 owner;
    /**
     * Set only by the second constructor. Passing a null source leaves both fields null, and
     * invoke() then takes the owner path with a null owner.
     */
    public final nx2 source;

    public IndexedSupplier(ix2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = null;
    }

    public IndexedSupplier(nx2 source, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = null;
    }

    @Override
    public final Object invoke() {
        // This null test decides which class serves the call. For example, kind 5 yields
        // nx2.e(source) when a source is set, but ix2.q(owner) otherwise.
        if (this.source != null) {
            return invokeSource();
        }
        // The case order does not follow method letters, so each kind must be matched to its
        // method by reading its case.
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

    private Object invokeSource() {
        // Kind 22 is a named case here (nx2.o) but falls to the default ix2.j() on the owner path,
        // so the same kind number means different calls in the two switches.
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
            default:
                return nx2.p(source);
        }
    }
}
