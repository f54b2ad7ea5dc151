/*
 * Maps an int array through one static function chosen by kind, always passing the captured
 * IntArrayOwner as well. Kinds 0 and 1 use a72.a and a72.b, kinds 2 and 3 use j75.a and j75.b,
 * kind 4 uses vu5.a, and every other kind uses vu5.b.
 */
package app.dispatch3;

import common.IntArrayOwner;

import kotlin.jvm.functions.Function1;

import yads.a72;
import yads.j75;
import yads.vu5;

public final class IntArrayMapper implements Function1 {
    public final int kind;
    public final IntArrayOwner owner;

    public IntArrayMapper(IntArrayOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-array input throws ClassCastException at the cast, while a null passes the cast
        // unchanged.
        switch (this.kind) {
            case 0:
                return a72.a(this.owner, (int[]) value);
            case 1:
                return a72.b(this.owner, (int[]) value);
            case 2:
                return j75.a(this.owner, (int[]) value);
            case 3:
                return j75.b(this.owner, (int[]) value);
            case 4:
                return vu5.a(this.owner, (int[]) value);
            default:
                return vu5.b(this.owner, (int[]) value);
        }
    }
}
