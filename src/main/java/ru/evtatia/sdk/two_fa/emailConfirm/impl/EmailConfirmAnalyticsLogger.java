/*
 * Passes email-confirmation events on to a shared analytics logger. Each invoke call receives the
 * current state and the dispatched action. Only an Init state paired with a SendAnalyticsForScreen
 * action produces an event, and that event is RegistrationEnterEmailCode.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterEmailCode;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;

public final class EmailConfirmAnalyticsLogger implements EmailConfirm.AnalyticsLogger {

    /**
     * Receives every event this adapter emits; it is checked for null once, in the constructor.
     */
    public final AnalyticsLogger analyticsLogger;

    public EmailConfirmAnalyticsLogger(@NotNull AnalyticsLogger analyticsLogger) {
        Objects.requireNonNull(analyticsLogger);
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public void invoke(@NotNull EmailConfirm.State state, @NotNull EmailConfirm.Action action) {
        Objects.requireNonNull(state);
        Objects.requireNonNull(action);
        // Both conditions must hold: the same action in a later state, or any other action during
        // Init, logs nothing.
        if (state instanceof EmailConfirm.State.Init && action instanceof EmailConfirm.Action.SendAnalyticsForScreen) {
            analyticsLogger.onNewEvent(RegistrationEnterEmailCode.INSTANCE);
        }
    }
}
