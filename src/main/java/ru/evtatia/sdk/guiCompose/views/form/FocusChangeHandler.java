/*
 * Focus callback with two behaviours picked by mode: mode 0 launches a coroutine in the given
 * scope with a relocation requester whenever the new state's d() is true, and any other mode
 * writes d() into a holder through setValue and passes it to a callback.
 */
package ru.evtatia.sdk.guiCompose.views.form;

import androidx.compose.runtime.y0_2;
import androidx.compose.ui.focus.FocusStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.b0_2;

public final class FocusChangeHandler implements Function1 {

    public final int mode;

    /**
     * Scope for mode 0 and callback for other modes; a mismatched pair fails with
     * ClassCastException on the first focus change.
     */
    public final Object handler;

    /**
     * Relocation requester for mode 0 and the focused-flag holder for other modes.
     */
    public final Object target;

    public FocusChangeHandler(int mode, Object handler, Object target) {
        this.mode = mode;
        this.handler = handler;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        switch (this.mode) {
            case 0:
                a0_2 coroutineScope = (a0_2) this.handler;
                androidx.compose.foundation.relocation.b_2 requester = (androidx.compose.foundation.relocation.b_2) obj2;
                FocusStateImpl focusStateImpl = (FocusStateImpl) obj;
                // Brings the focused field into view.
                if (focusStateImpl.d()) {
                    b0_2.B(coroutineScope, null, null, new TextInputViewKt$TextInputView$2$1$1$1$2$1$1(requester, null), 3);
                    // A state whose d() is false launches nothing in mode 0.
                    break;
                }
                break;
            default:
                Function1 function1 = (Function1) this.handler;
                y0_2 focusedState = (y0_2) obj2;
                FocusStateImpl focusStateImpl2 = (FocusStateImpl) obj;
                focusedState.setValue(Boolean.valueOf(focusStateImpl2.d()));
                function1.invoke(focusStateImpl2.d());
                break;
        }
        return Unit.a;
    }
}
