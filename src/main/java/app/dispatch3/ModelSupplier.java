/*
 * Exposes one of thirty static m83 accessors, applied to a captured model, as a no-argument Kotlin
 * function, with the accessor chosen by kind when the supplier is built. Because both fields are
 * final, the choice never changes for an instance. Because no value is stored, each invoke re-runs
 * the accessor and returns whatever it yields at that moment.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.m83;

public final class ModelSupplier implements Function0 {
    public final int kind;
    public final m83 model;
    
    public ModelSupplier(final m83 model, final int kind) {
        this.kind = kind;
        this.model = model;
    }
    
    @Override
    public final Object invoke() {
        // Cases cover kinds 0 to 28 one by one. Every other kind, whether negative or 29 and
        // above, runs the default and calls p, so kind 29 and kind -5 give the same result.
        switch (this.kind) {
            default: {
                return m83.p(this.model);
            }
            case 28: {
                // The accessor names do not track kind order; 23 calls a2, 17 calls o and 5 calls
                // n. Each case must be read on its own when the mapping is changed.
                return m83.k2(this.model);
            }
            case 27: {
                return m83.j2(this.model);
            }
            case 26: {
                return m83.h2(this.model);
            }
            case 25: {
                return m83.f2(this.model);
            }
            case 24: {
                return m83.e2(this.model);
            }
            case 23: {
                return m83.a2(this.model);
            }
            case 22: {
                return m83.b1(this.model);
            }
            case 21: {
                return m83.V1(this.model);
            }
            case 20: {
                return m83.X1(this.model);
            }
            case 19: {
                return m83.Y1(this.model);
            }
            case 18: {
                return m83.W1(this.model);
            }
            case 17: {
                return m83.o(this.model);
            }
            case 16: {
                return m83.U1(this.model);
            }
            case 15: {
                return m83.Q1(this.model);
            }
            case 14: {
                return m83.S1(this.model);
            }
            case 13: {
                return m83.T1(this.model);
            }
            case 12: {
                return m83.R1(this.model);
            }
            case 11: {
                return m83.a1(this.model);
            }
            case 10: {
                return m83.P1(this.model);
            }
            case 9: {
                return m83.O1(this.model);
            }
            case 8: {
                return m83.N1(this.model);
            }
            case 7: {
                return m83.M1(this.model);
            }
            case 6: {
                return m83.K1(this.model);
            }
            case 5: {
                return m83.n(this.model);
            }
            case 4: {
                return m83.L1(this.model);
            }
            case 3: {
                return m83.J1(this.model);
            }
            case 2: {
                return m83.I1(this.model);
            }
            case 1: {
                return m83.G1(this.model);
            }
            case 0: {
                return m83.Z0(this.model);
            }
        }
    }
}
