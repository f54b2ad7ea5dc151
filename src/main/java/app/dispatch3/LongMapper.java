/*
 * Passes the captured owner and source, together with the Long input, to no1.a for kind 0 or to
 * no1.b for any other kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.no1;
import yads.to1;

public final class LongMapper implements Function1 {
    public final int kind;
    public final to1 owner;
    public final no1 source;

    public LongMapper(to1 owner, no1 source, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke(Object boxedValue) {
        int kind = this.kind;
        // This local hides the type of the same name, so the calls below are written through the
        // variable. The input stays boxed, so a null input reaches them as null.
        no1 no1 = this.source;
        Long value = (Long) boxedValue;
        switch (kind) {
            case 0:
                return no1.a(this.owner, no1, value);
            default:
                return no1.b(this.owner, no1, value);
        }
    }
}
