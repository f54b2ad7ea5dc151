/*
 * Function0 that produces a value from a LazyHelper: create for kind 0, load for kind 1, and
 * compute for any other kind. Nothing is cached here, so every invoke calls the helper again.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.LazyHelper;

public final class LazySupplier implements Function0 {
    // Selects which LazyHelper value is produced.
    public final int kind;
    public final LazyHelper helper;

    public LazySupplier(LazyHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return LazyHelper.create(helper);
            case 1:
                return LazyHelper.load(helper);
            default:
                return LazyHelper.compute(helper);
        }
    }
}
