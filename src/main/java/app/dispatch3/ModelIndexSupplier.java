/*
 * Wraps an m83 instance as a no-argument Kotlin function whose call returns the result of one of
 * thirty static m83 accessors, selected once by kind. The model and kind are final, so the same
 * supplier always uses the same accessor. Every invoke calls that accessor afresh rather than
 * storing an earlier result.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.m83;

public final class ModelIndexSupplier implements Function0 {
    public final int kind;
    public final m83 model;
    
    public ModelIndexSupplier(final m83 model, final int kind) {
        this.kind = kind;
        this.model = model;
    }
    
    @Override
    public final Object invoke() {
        // Kinds 0 to 28 each have a dedicated case. Anything else, including negatives and values
        // from 29 up, falls to the default and calls H1, so kind 40 returns the same as kind 29.
        switch (this.kind) {
            default: {
                return m83.H1(this.model);
            }
            case 28: {
                // The mapping is irregular, for example 23 calls m, 11 calls l and 5 calls j. A
                // changed kind number must be traced through the cases rather than inferred.
                return m83.F1(this.model);
            }
            case 27: {
                return m83.E1(this.model);
            }
            case 26: {
                return m83.D1(this.model);
            }
            case 25: {
                return m83.B1(this.model);
            }
            case 24: {
                return m83.C1(this.model);
            }
            case 23: {
                return m83.m(this.model);
            }
            case 22: {
                return m83.A1(this.model);
            }
            case 21: {
                return m83.z1(this.model);
            }
            case 20: {
                return m83.y1(this.model);
            }
            case 19: {
                return m83.Y0(this.model);
            }
            case 18: {
                return m83.x1(this.model);
            }
            case 17: {
                return m83.r1(this.model);
            }
            case 16: {
                return m83.t1(this.model);
            }
            case 15: {
                return m83.w1(this.model);
            }
            case 14: {
                return m83.v1(this.model);
            }
            case 13: {
                return m83.u1(this.model);
            }
            case 12: {
                return m83.s1(this.model);
            }
            case 11: {
                return m83.l(this.model);
            }
            case 10: {
                return m83.q1(this.model);
            }
            case 9: {
                return m83.p1(this.model);
            }
            case 8: {
                return m83.X0(this.model);
            }
            case 7: {
                return m83.n1(this.model);
            }
            case 6: {
                return m83.o1(this.model);
            }
            case 5: {
                return m83.j(this.model);
            }
            case 4: {
                return m83.V0(this.model);
            }
            case 3: {
                return m83.W0(this.model);
            }
            case 2: {
                return m83.U0(this.model);
            }
            case 1: {
                return m83.O0(this.model);
            }
            case 0: {
                return m83.M0(this.model);
            }
        }
    }
}
