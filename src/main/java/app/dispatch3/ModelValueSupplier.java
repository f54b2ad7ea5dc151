/*
 * Presents a captured m83 instance as a no-argument Kotlin function that returns the result of one
 * of thirty static m83 accessors chosen by kind. The model and kind cannot change after
 * construction, so the accessor is fixed per instance. The result is not kept between calls: each
 * invoke evaluates the accessor again.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.m83;

public final class ModelValueSupplier implements Function0 {
    public final int kind;
    public final m83 model;
    
    public ModelValueSupplier(final m83 model, final int kind) {
        this.kind = kind;
        this.model = model;
    }
    
    @Override
    public final Object invoke() {
        // Each of kinds 0 through 28 has its own case. All other kinds, negative or from 29
        // upward, go to the default and call g, so kind 29 and kind -1 are interchangeable.
        switch (this.kind) {
            default: {
                return m83.g(this.model);
            }
            case 28: {
                // The names called do not follow kind order; 17 calls f and 5 calls e. Any
                // renumbering therefore needs each case checked individually.
                return m83.s0(this.model);
            }
            case 27: {
                return m83.q0(this.model);
            }
            case 26: {
                return m83.p0(this.model);
            }
            case 25: {
                return m83.i1(this.model);
            }
            case 24: {
                return m83.o0(this.model);
            }
            case 23: {
                return m83.n0(this.model);
            }
            case 22: {
                return m83.m0(this.model);
            }
            case 21: {
                return m83.l0(this.model);
            }
            case 20: {
                return m83.k0(this.model);
            }
            case 19: {
                return m83.j0(this.model);
            }
            case 18: {
                return m83.i0(this.model);
            }
            case 17: {
                return m83.f(this.model);
            }
            case 16: {
                return m83.h0(this.model);
            }
            case 15: {
                return m83.g0(this.model);
            }
            case 14: {
                return m83.j1(this.model);
            }
            case 13: {
                return m83.f0(this.model);
            }
            case 12: {
                return m83.e0(this.model);
            }
            case 11: {
                return m83.d0(this.model);
            }
            case 10: {
                return m83.c0(this.model);
            }
            case 9: {
                return m83.b0(this.model);
            }
            case 8: {
                return m83.a0(this.model);
            }
            case 7: {
                return m83.Z(this.model);
            }
            case 6: {
                return m83.Y(this.model);
            }
            case 5: {
                return m83.e(this.model);
            }
            case 4: {
                return m83.X(this.model);
            }
            case 3: {
                return m83.g1(this.model);
            }
            case 2: {
                return m83.W(this.model);
            }
            case 1: {
                return m83.V(this.model);
            }
            case 0: {
                return m83.U(this.model);
            }
        }
    }
}
