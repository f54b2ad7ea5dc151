/*
 * Builds an nm4 value from four captured floats, putting zeros at fixed argument positions that
 * depend on the kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.nm4;

/** Supplies one of two {@code nm4} results built from the captured floats, selected by kind. */
public final class KindedFloatSupplier implements Function0 {
    public final int kind;
    public final float valueA;
    public final float valueB;
    public final float valueC;
    public final float valueD;

    public KindedFloatSupplier(float valueA, float valueB, float valueC, float valueD, int kind) {
        this.kind = kind;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        float valueC = this.valueC;
        float valueD = this.valueD;
        switch (kind) {
            case 0:
                // With A=1, B=2, C=3 and D=4, kind 0 calls nm4.a(0, 0, 1, 2, 3, 4).
                return nm4.a(0.0f, 0.0f, this.valueA, this.valueB, valueC, valueD);
            default:
                // The same floats under any other kind call nm4.b(0, 1, 2, 0, 3, 4): A and B move
                // one slot left, and a zero sits between them and C.
                return nm4.b(0.0f, this.valueA, this.valueB, 0.0f, valueC, valueD);
        }
    }
}
