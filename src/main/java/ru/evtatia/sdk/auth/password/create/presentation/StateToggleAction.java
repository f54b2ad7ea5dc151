/*
 * Zero-argument callback that updates a y0_2 state and runs a captured action, with the update and
 * order chosen by classId.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final int classId;
    public final Function0 $onAction;
    public final y0_2 $state;

    public StateToggleAction(Function0 function0, y0_2 state, int i) {
        this.classId = i;
        this.$onAction = function0;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // Cases 0 and 1 behave identically: flip the Boolean, then run the action after the
            // flip. A state that does not hold a Boolean throws ClassCastException.
            case 0: {
                y0_2 state = this.$state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                this.$onAction.invoke();
                return Unit.a;
            }
            case 1: {
                y0_2 state = this.$state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                this.$onAction.invoke();
                return Unit.a;
            }
            // Any other classId runs the action first and only then sets the state to "", so in
            // this case the state holds text rather than a Boolean.
            default:
                this.$onAction.invoke();
                this.$state.setValue("");
                return Unit.a;
        }
    }
}
