/*
 * Receives new text as a String, writes it into the y0_2 state, then passes it to the callback,
 * and returns Unit. Kind 3 checks a length cap before doing either; every other kind does both
 * without a check. The two-argument constructor fixes kind at 1.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeCallback implements Function1 {

    // Selects the behaviour of invoke()
    public final int kind;

    public final Function1 callback;

    public final y0_2 state;

    public TextChangeCallback(y0_2 state, Function1 callback) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
    }

    public TextChangeCallback(Function1 callback, y0_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object textArg) {
        int kind = this.kind;
        String text = (String) textArg;
        // A null text throws NullPointerException here, before the state is touched.
        text.getClass();
        switch (kind) {
            case 3:
                // Text longer than 100 characters is not accepted
                if (text.length() <= 100) {
                    this.state.setValue(text);
                    this.callback.invoke(text);
                }
                return Unit.INSTANCE;
            default:
                this.state.setValue(text);
                this.callback.invoke(text);
                return Unit.INSTANCE;
        }
    }
}
