/*
 * Captures an owner and three bound values so that a one-argument function call reaches a static
 * qr1 helper with all four captured objects plus the call's argument. The kind fixed at
 * construction picks the helper: 0 and 1 both reach qr1.a, and any other value reaches qr1.b.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.lr1;
import yads.qr1;
import yads.uv;
import yads.wg1;

public final class BoundFunction implements Function1 {

    public final int kind;
    public final qr1 owner;
    public final wg1 leading;
    public final uv middle;
    public final lr1 trailing;

    public BoundFunction(qr1 owner, wg1 leading, uv middle, lr1 trailing, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.leading = leading;
        this.middle = middle;
        this.trailing = trailing;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return qr1.a(owner, leading, middle, trailing, argument);
            case 1:
                // The String cast makes the compiler pick the String overload of qr1.a, so kind 1
                // throws a ClassCastException for a non-String argument.
                return qr1.a(owner, leading, middle, trailing, (String) argument);
            default:
                return qr1.b(owner, leading, middle, trailing, argument);
        }
    }
}
