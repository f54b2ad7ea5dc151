/*
 * Sends the RegistrationEnterCallCode event to the wrapped AnalyticsLogger when a
 * SendAnalyticsForScreen action arrives while the state is Init; any other state and action pair
 * logs nothing.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl;

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterCallCode;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;

public final class PhoneCallAnalyticsLogger implements PhoneCall.AnalyticsLogger {
    public final AnalyticsLogger analyticsLogger;

    public PhoneCallAnalyticsLogger(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public void invoke(PhoneCall.State model, PhoneCall.Action action) {
        if ((model instanceof PhoneCall.State.Init) && (action instanceof PhoneCall.Action.SendAnalyticsForScreen)) {
            this.analyticsLogger.onNewEvent(RegistrationEnterCallCode.INSTANCE);
        }
    }
}
