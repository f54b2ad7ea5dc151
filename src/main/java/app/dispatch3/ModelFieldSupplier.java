/*
 * Wraps an m83 instance as a no-argument Kotlin function whose call applies one of thirty static
 * m83 accessors to that instance. The accessor is fixed by kind at construction. Both fields are
 * final, so a given supplier always reads through the same accessor. Nothing is cached: each
 * invoke calls the helper again and returns its current result as an Object.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.m83;

public final class ModelFieldSupplier implements Function0 {
    public final int kind;
    public final m83 model;
    
    public ModelFieldSupplier(final m83 model, final int kind) {
        this.kind = kind;
        this.model = model;
    }
    
    @Override
    public final Object invoke() {
        // Kinds 0 through 28 each have their own case. Every other value, negative or 29 and up,
        // takes the default and calls R0, so kind 29 and kind -1 behave identically.
        switch (this.kind) {
            default: {
                return m83.R0(this.model);
            }
            // The helper names do not follow kind order; for example, 11 calls h and 23 calls i.
            // Any change to the mapping must therefore be checked case by case.
            case 28: {
                return m83.m1(this.model);
            }
            case 27: {
                return m83.S0(this.model);
            }
            case 26: {
                return m83.Q0(this.model);
            }
            case 25: {
                return m83.P0(this.model);
            }
            case 24: {
                return m83.N0(this.model);
            }
            case 23: {
                return m83.i(this.model);
            }
            case 22: {
                return m83.K0(this.model);
            }
            case 21: {
                return m83.L0(this.model);
            }
            case 20: {
                return m83.J0(this.model);
            }
            case 19: {
                return m83.I0(this.model);
            }
            case 18: {
                return m83.H0(this.model);
            }
            case 17: {
                return m83.l1(this.model);
            }
            case 16: {
                return m83.G0(this.model);
            }
            case 15: {
                return m83.F0(this.model);
            }
            case 14: {
                return m83.E0(this.model);
            }
            case 13: {
                return m83.D0(this.model);
            }
            case 12: {
                return m83.C0(this.model);
            }
            case 11: {
                return m83.h(this.model);
            }
            case 10: {
                return m83.B0(this.model);
            }
            case 9: {
                return m83.A0(this.model);
            }
            case 8: {
                return m83.z0(this.model);
            }
            case 7: {
                return m83.y0(this.model);
            }
            case 6: {
                return m83.k1(this.model);
            }
            case 5: {
                return m83.x0(this.model);
            }
            case 4: {
                return m83.w0(this.model);
            }
            case 3: {
                return m83.v0(this.model);
            }
            case 2: {
                return m83.u0(this.model);
            }
            case 1: {
                return m83.t0(this.model);
            }
            case 0: {
                return m83.r0(this.model);
            }
        }
    }
}
