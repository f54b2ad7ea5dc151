/*
 * Function1 that takes a boxed Integer and forwards it to MetricsHelper's resolveAt or measureAt.
 * The captured helper, layout, callback and metrics source go with it, and the call's result is
 * returned unchanged.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.CdCallback;
import yads.LayoutSource;
import yads.MetricsHelper;
import yads.MetricsSource;

public final class IndexedFunction implements Function1 {
    // Selects which MetricsHelper operation is applied.
    public final int kind;
    public final MetricsHelper helper;
    public final LayoutSource layout;
    public final CdCallback callback;
    public final MetricsSource source;

    public IndexedFunction(MetricsHelper helper, LayoutSource layout, CdCallback callback, MetricsSource source, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.layout = layout;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke(Object o) {
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Integer,
        // before any helper runs.
        int intValue = (Integer) o;
        switch (kind) {
            case 0:
                return MetricsHelper.resolveAt(helper, layout, callback, source, intValue);
            // Kind 0 resolves; all other kinds measure.
            default:
                return MetricsHelper.measureAt(helper, layout, callback, source, intValue);
        }
    }
}
