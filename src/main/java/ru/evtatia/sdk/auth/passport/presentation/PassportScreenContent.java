/*
 * A callback that redraws the passport screen. It keeps every argument of
 * CommonUi.showPassportContent except the Composer, which the caller supplies on each invocation.
 * Every call therefore renders with the same view state, event channel, items, callbacks and
 * content lambda fixed at construction.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.helpers.CommonUi;

public final class PassportScreenContent implements Function2 {
    public final PassportAction viewState;
    public final kotlinx.coroutines.channels.p_2 eventChannel;
    public final List items;
    public final Function0 onBack;
    public final Function0 onForgotPassword;
    public final Function0 onRegister;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function2 content;
    public final Function0 onDismiss;
    /**
     * Passed on with bit 0 set, as in the other screen wrappers.
     */
    public final int flags;

    public PassportScreenContent(PassportAction viewState, kotlinx.coroutines.channels.p_2 eventChannel, List items, Function0 onBack, Function0 onForgotPassword, Function0 onRegister, Function0 onClose, Function0 onRetry, Function2 content, Function0 onDismiss, int flags) {
        this.viewState = viewState;
        this.eventChannel = eventChannel;
        this.items = items;
        this.onBack = onBack;
        this.onForgotPassword = onForgotPassword;
        this.onRegister = onRegister;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.content = content;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is the only input that varies between calls.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before conversion, so flags 6 becomes 7 and flags 7 stays 7.
        int i = androidx.compose.runtime.n_2.W(this.flags | 1);
        CommonUi.showPassportContent(this.viewState, this.eventChannel, this.items, this.onBack, this.onForgotPassword, this.onRegister, this.onClose, this.onRetry, this.content, this.onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
