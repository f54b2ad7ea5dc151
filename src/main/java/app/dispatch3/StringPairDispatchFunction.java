/*
 * Adapts a two-argument Kotlin function to a helper that takes a captured jm4 and two strings.
 * Kind 0 calls k12.a and any other kind calls k40.a.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function2;

import yads.jm4;
import yads.k12;
import yads.k40;

public final class StringPairDispatchFunction implements Function2 {
    public final int kind;
    public final jm4 target;
    
    public StringPairDispatchFunction(final jm4 target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // Both arguments are cast to String, so a non-string throws ClassCastException
                // while a null passes through to the helper.
                return k40.a(this.target, (String) o, (String) o2);
            }
            case 0: {
                return k12.a(this.target, (String) o, (String) o2);
            }
        }
    }
}
