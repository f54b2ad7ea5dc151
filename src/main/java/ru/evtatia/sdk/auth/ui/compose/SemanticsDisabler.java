/*
 * Applied to a t_2 receiver, it calls j_2.d with p_2.i and Unit only when enabled is false; when
 * enabled is true it changes nothing.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.ui.semantics.j_2;
import androidx.compose.ui.semantics.p_2;
import androidx.compose.ui.semantics.s_2;
import androidx.compose.ui.semantics.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsDisabler implements Function1 {

    public final boolean enabled;

    public SemanticsDisabler(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0) {
        {
            t_2 receiver = (t_2) p0;
            // A null receiver throws NullPointerException here, even when enabled is true.
            receiver.getClass();
            if (!enabled) {
                s_2 disabledKey = p_2.i;
                Unit unit = Unit.INSTANCE;
                // Requires the receiver to also be a j_2; otherwise this cast throws
                // ClassCastException.
                j_2 configuration = (j_2) receiver;
                configuration.d(disabledKey, unit);
            }
        }
        return Unit.INSTANCE;
    }
}
