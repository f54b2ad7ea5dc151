/*
 * Function1 that holds a layout, style, context, DisplayMetrics and callback. On invoke it
 * forwards them with the raw argument to MetricsHelper's resolveWithMetrics for kind 0 or
 * measureWithMetrics for any other kind. Unlike the other MetricsHelper wrappers it captures no
 * helper instance, so the static calls receive only these values.
 */
package app.dispatch3;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function1;

import yads.CdCallback;
import yads.ContextSource;
import yads.LayoutSource;
import yads.MetricsHelper;
import yads.StyleSource;

public final class MetricsFunction implements Function1 {
    // Selects which MetricsHelper operation is applied.
    public final int kind;
    public final LayoutSource layout;
    public final StyleSource style;
    public final ContextSource context;
    /**
     * Passed unchanged to whichever helper runs.
     */
    public final DisplayMetrics metrics;
    public final CdCallback callback;

    public MetricsFunction(LayoutSource layout, StyleSource style, ContextSource context, DisplayMetrics metrics, CdCallback callback, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.style = style;
        this.context = context;
        this.metrics = metrics;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return MetricsHelper.resolveWithMetrics(layout, style, context, metrics, callback, o);
            default:
                return MetricsHelper.measureWithMetrics(layout, style, context, metrics, callback, o);
        }
    }
}
