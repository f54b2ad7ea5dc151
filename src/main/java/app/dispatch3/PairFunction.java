/*
 * Function2 that combines a value with a change through PairHelper. Both arguments are cast to the
 * matching state, mode or binding types, chosen by kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function2;

import yads.BindingChange;
import yads.BindingValue;
import yads.ModeChange;
import yads.ModeValue;
import yads.PairHelper;
import yads.StateChange;
import yads.StateValue;

public final class PairFunction implements Function2 {
    // Selects which PairHelper combination is applied.
    public final int kind;
    public final PairHelper helper;

    public PairFunction(PairHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kind 0 combines state and kind 1 mode; any other value combines bindings, so arguments
        // of the wrong pair fail with ClassCastException.
        switch (kind) {
            case 0:
                return PairHelper.combineState(helper, (StateValue) first, (StateChange) second);
            case 1:
                return PairHelper.combineMode(helper, (ModeValue) first, (ModeChange) second);
            default:
                return PairHelper.combineBinding(helper, (BindingValue) first, (BindingChange) second);
        }
    }
}
