/*
 * Binds an index and a target object so that a later one-argument call can be routed by kind to a
 * helper that needs all three values. The two-argument constructor always fixes kind at 2, which
 * selects the List branch.
 */
package app.dispatch3;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.bridge.BindingDispatchLambda;

import yads.cd1;
import yads.h41;
import yads.jz0;
import yads.pw1;

public final class ChoiceDispatchFunction implements Function1 {
    public final int kind;
    public final int index;
    public final Object target;

    public ChoiceDispatchFunction(final int index, final Object target) {
        this.kind = 2;
        this.index = index;
        this.target = target;
    }

    public ChoiceDispatchFunction(final Object target, final int index, final int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o) {
        // Types differ per kind, and a mismatch throws ClassCastException. Kind 0 needs a
        // BindingDispatchLambda target and a Boolean argument, and kind 1 needs an h41 target and
        // a pw1 argument. Any other kind needs a List argument and leaves the target uncast.
        switch (this.kind) {
            case 0: {
                final boolean flag = (Boolean) o;
                return cd1.a((BindingDispatchLambda) this.target, this.index, flag);
            }
            case 1: {
                return h41.a((h41) this.target, this.index, (pw1) o);
            }
            default: {
                return jz0.a(this.index, this.target, (List) o);
            }
        }
    }
}
