/*
 * Function1 that captures a MetricsHelper, a layout, a callback and a context, and routes the
 * invoke argument to one of six MetricsHelper operations chosen by kind. Kinds 0 to 4 each map to
 * a distinct operation, and every other value, negative ones included, reaches update. The
 * argument is passed through uncast, and the helper's return value is returned unchanged.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.CdCallback;
import yads.ContextSource;
import yads.LayoutSource;
import yads.MetricsHelper;

public final class LayoutFunction implements Function1 {
    // Selects which MetricsHelper operation is applied.
    public final int kind;
    public final MetricsHelper helper;
    public final LayoutSource layout;
    public final CdCallback callback;
    public final ContextSource context;

    public LayoutFunction(MetricsHelper helper, LayoutSource layout, CdCallback callback, ContextSource context, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.layout = layout;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return MetricsHelper.resolve(helper, layout, callback, context, o);
            case 1:
                return MetricsHelper.measure(helper, layout, callback, context, o);
            case 2:
                return MetricsHelper.layout(helper, layout, callback, context, o);
            case 3:
                return MetricsHelper.apply(helper, layout, callback, context, o);
            case 4:
                return MetricsHelper.bind(helper, layout, callback, context, o);
            // Kind 5 and any unlisted value land here.
            default:
                return MetricsHelper.update(helper, layout, callback, context, o);
        }
    }
}
