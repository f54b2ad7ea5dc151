/*
 * Calls kw2.a with the captured owner and the input cast by kind: kind 0 casts to r9_2, kind 1 to
 * mo2, and any other kind to md2. This order differs from ItemMapper, where kind 0 casts to mo2.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.kw2;
import yads.md2;
import yads.mo2;
import yads.r9_2;

/** Maps its input through one of the {@code kw2} overloads, selected by kind. */
public final class KindedMapper implements Function1 {
    public final int kind;
    public final kw2 owner;

    public KindedMapper(kw2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return kw2.a(this.owner, (r9_2) input);
            case 1:
                return kw2.a(this.owner, (mo2) input);
            default:
                return kw2.a(this.owner, (md2) input);
        }
    }
}
