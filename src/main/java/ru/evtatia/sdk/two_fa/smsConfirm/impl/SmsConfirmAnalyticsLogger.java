/*
 * Sends the RegistrationEnterSmsCode event to the wrapped logger when an SMS-confirm state and
 * action pair meets one condition. Every other pair is ignored.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl;

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterSmsCode;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;

public final class SmsConfirmAnalyticsLogger implements SmsConfirm.AnalyticsLogger {
    public final AnalyticsLogger analyticsLogger;

    public SmsConfirmAnalyticsLogger(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public final void invoke(SmsConfirm.State state, SmsConfirm.Action action) {
        // Both checks must pass: a SendAnalyticsForScreen action in any state other than Init logs
        // nothing.
        if ((state instanceof SmsConfirm.State.Init) && (action instanceof SmsConfirm.Action.SendAnalyticsForScreen)) {
            this.analyticsLogger.onNewEvent(RegistrationEnterSmsCode.INSTANCE);
        }
    }
}
