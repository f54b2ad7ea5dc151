/*
 * Function1 that closes over an InsetHelper, a style, a context and a callback. On invoke it
 * passes them with the raw argument to InsetHelper's applyStyle or applyContext and returns that
 * result.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.CdCallback;
import yads.InsetContext;
import yads.InsetHelper;
import yads.InsetStyle;

public final class InsetFunction implements Function1 {
    // Selects which InsetHelper operation is applied.
    public final int kind;
    public final InsetHelper helper;
    public final InsetStyle style;
    public final InsetContext context;
    public final CdCallback callback;

    public InsetFunction(InsetHelper helper, InsetStyle style, InsetContext context, CdCallback callback, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.style = style;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is passed uncast, so only the helper checks its type; kind 0 selects
        // applyStyle and any other value applyContext.
        switch (kind) {
            case 0:
                return InsetHelper.applyStyle(helper, style, context, callback, o);
            default:
                return InsetHelper.applyContext(helper, style, context, callback, o);
        }
    }
}
