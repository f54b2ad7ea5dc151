/*
 * Wraps the auth AnalyticsLogger that EmailEnterReducer reads; a null logger throws
 * NullPointerException, and variant is not stored.
 */
package ru.evtatia.sdk.auth.email.enter.impl;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;

public final class EnterEmailAnalyticsHolder {

    public final AnalyticsLogger analyticsLogger;

    // Every variant stores the logger the same way.
    public EnterEmailAnalyticsHolder(AnalyticsLogger analyticsLogger, int variant) {
        if (analyticsLogger == null) throw new NullPointerException();
        this.analyticsLogger = analyticsLogger;
    }
}
