/*
 * Runs one of three no-argument actions on a y0_2 state and a callback, chosen by kind, and
 * returns Unit. Kind 0 flips a Boolean state and passes the new value; kind 1 flips it and passes
 * the value from before the flip; other kinds pass the current String state unchanged. The
 * two-argument constructor fixes kind at 1.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function0 {

    // Selects the behaviour of invoke()
    public final int kind;

    public final Function1 callback;

    public final y0_2 state;

    public ToggleCallback(y0_2 state, Function1 callback) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                y0_2 toggleState = this.state;
                // The state must hold a non-null Boolean, otherwise the cast or the unboxing
                // throws before the callback runs.
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                Boolean value = (Boolean) toggleState.getValue();
                value.getClass();
                this.callback.invoke(value);
                return Unit.INSTANCE;
            case 1:
                y0_2 invertedState = this.state;
                invertedState.setValue(Boolean.valueOf(!((Boolean) invertedState.getValue()).booleanValue()));
                Function1 handler = this.callback;
                // Negating the new value gives back the old one: with state true, the state
                // becomes false and the callback receives true.
                Boolean inverted = Boolean.valueOf(!((Boolean) invertedState.getValue()).booleanValue());
                handler.invoke(inverted);
                return Unit.INSTANCE;
            default:
                y0_2 textState = this.state;
                String text = (String) textState.getValue();
                this.callback.invoke(text);
                return Unit.INSTANCE;
        }
    }

    public ToggleCallback(Function1 callback, y0_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }
}
