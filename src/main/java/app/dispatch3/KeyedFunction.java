/*
 * Function1 that adds its argument to a captured source through RequestContext. It casts the
 * argument to RequestEntry for kind 0 and to RequestItem for any other kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.RequestContext;
import yads.RequestEntry;
import yads.RequestItem;

public final class KeyedFunction implements Function1 {
    // Selects whether an entry or an item is added.
    public final int kind;
    /**
     * Shared by both branches; only the cast applied to the argument differs.
     */
    public final kotlin.collections.q_2 source;

    public KeyedFunction(kotlin.collections.q_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return RequestContext.addEntry(source, (RequestEntry) o);
            default:
                return RequestContext.addItem(source, (RequestItem) o);
        }
    }
}
