/*
 * ValueProvider with no captured state that returns SimpleHelper's default value for kind 0 and
 * its fallback value for any other kind, calling the helper on every get.
 */
package app.dispatch3;

import inject.ValueProvider;

import yads.SimpleHelper;

public final class SimpleSupplier implements ValueProvider {
    // Selects which SimpleHelper value is provided.
    public final int kind;

    public SimpleSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return SimpleHelper.provideDefault();
            default:
                return SimpleHelper.provideFallback();
        }
    }
}
