/*
 * Answers whether the scroll state has moved past its start, returning true when scrollState.a.h()
 * is above zero.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import androidx.compose.foundation.t0_2;

import kotlin.jvm.functions.Function0;

public final class CanScrollBackwardProbe implements Function0 {
    public final int kind;
    public final t0_2 scrollState;

    public CanScrollBackwardProbe(t0_2 scrollState, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        // Every kind returns the same comparison, so the kind given to the constructor does not
        // change the result.
        switch (this.kind) {
            case 0:
                return scrollState.a.h() > 0;
            case 1:
                return scrollState.a.h() > 0;
            case 2:
                return scrollState.a.h() > 0;
            default:
                return scrollState.a.h() > 0;
        }
    }
}
