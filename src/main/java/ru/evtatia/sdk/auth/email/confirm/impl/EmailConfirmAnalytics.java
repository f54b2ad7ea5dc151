/*
 * Wraps the analytics logger that EmailConfirmReducer reads before each transition; both switch
 * branches store the same logger, so the variant argument never changes the result.
 */
package ru.evtatia.sdk.auth.email.confirm.impl;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;

public final class EmailConfirmAnalytics {
    public EmailConfirmAnalytics(AnalyticsLogger logger, int variant) {
        switch (variant) {
            case 1:
                {
                    this.logger = logger;
                    return;
                }
            default:
                {
                    this.logger = logger;
                    return;
                }
        }
    }
    public final AnalyticsLogger logger;
}
