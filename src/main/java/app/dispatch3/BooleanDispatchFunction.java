/*
 * Adapts a single-argument Kotlin function call onto one of several static helpers, chosen by an
 * integer kind fixed at construction, always passing the captured target ahead of the converted
 * argument.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import yads.qq1;
import yads.wq1;

public final class BooleanDispatchFunction implements Function1 {
    public final int kind;
    public final wq1 target;
    
    public BooleanDispatchFunction(final wq1 target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Kind 2 unboxes the argument as Integer and kind 1 passes it raw. Kind 0 and every other
        // value, negatives included, unbox it as Boolean. A null or wrongly typed argument throws
        // on the cast or unboxing before any helper runs.
        switch (this.kind) {
            default: {
                final boolean flag = (Boolean) o;
                return qq1.a(this.target, flag);
            }
            case 2: {
                final int number = (Integer) o;
                return qq1.a(this.target, number);
            }
            case 1: {
                return qq1.a(this.target, o);
            }
            case 0: {
                final boolean flag = (Boolean) o;
                return qq1.b(this.target, flag);
            }
        }
    }
}
