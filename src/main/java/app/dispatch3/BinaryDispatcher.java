/*
 * Routes a two-argument call to kw2.a with the captured owner, using one of three argument type
 * pairs chosen by kind: kind 0 and kind 1 each have a fixed pair, and every other kind uses the
 * third pair.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function2;

import yads.ci_2;
import yads.hd2;
import yads.kw2;
import yads.md2;
import yads.od2;
import yads.q9_2;
import yads.s9_2;

public final class BinaryDispatcher implements Function2 {
    public final int kind;
    public final kw2 owner;

    public BinaryDispatcher(kw2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each case casts both arguments to its own type pair, so arguments of the wrong types
        // throw ClassCastException here rather than at construction.
        switch (this.kind) {
            case 0:
                return kw2.a(this.owner, (s9_2) first, (hd2) second);
            case 1:
                return kw2.a(this.owner, (md2) first, (q9_2) second);
            default:
                return kw2.a(this.owner, (ci_2) first, (od2) second);
        }
    }
}
