/*
 * Maps one item with the captured ix2 owner through ix2.a, with the input cast by kind: kind 0
 * casts to mo2, kind 1 to md2, and any other kind to r9_2.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.ix2;
import yads.md2;
import yads.mo2;
import yads.r9_2;

public final class ItemMapper implements Function1 {
    public final int kind;
    public final ix2 owner;

    public ItemMapper(ix2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                return ix2.a(this.owner, (mo2) object);
            case 1:
                return ix2.a(this.owner, (md2) object);
            default:
                return ix2.a(this.owner, (r9_2) object);
        }
    }
}
