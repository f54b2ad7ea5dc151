/*
 * Function0 that asks a captured RequestContext for a request for kind 0, headers for kind 1, or
 * params for any other kind, calling it again on every invoke.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.RequestContext;

public final class ValueSupplier implements Function0 {
    // Selects which RequestContext value is produced.
    public final int kind;
    public final RequestContext context;

    public ValueSupplier(RequestContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RequestContext.createRequest(context);
            case 1:
                return RequestContext.createHeaders(context);
            default:
                return RequestContext.createParams(context);
        }
    }
}
