/*
 * Function0 that returns the primary value of a captured PairSource for kind 0 and the secondary
 * value for every other kind, querying the source again on each call.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.PairSource;

public final class PairSupplier implements Function0 {
    // Selects which PairSource value is produced.
    public final int kind;
    public final PairSource source;

    public PairSupplier(PairSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PairSource.primary(source);
            default:
                return PairSource.secondary(source);
        }
    }
}
