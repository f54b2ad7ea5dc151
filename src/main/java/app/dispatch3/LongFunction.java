/*
 * Function1 that unboxes a Long argument and passes it to LongHelper, as an offset from the start
 * for kind 0 or from the end for any other kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.LongHelper;

public final class LongFunction implements Function1 {
    // Selects which LongHelper operation is applied.
    public final int kind;
    public final LongHelper helper;

    public LongFunction(LongHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Long argument fails at this cast, and a null one fails at the unboxing below with
        // NullPointerException.
        Long value = (Long) o;
        switch (kind) {
            case 0:
                {
                    long longValue = value;
                    return LongHelper.fromStart(helper, longValue);
                }
            default:
                {
                    long longValue = value;
                    return LongHelper.fromEnd(helper, longValue);
                }
        }
    }
}
