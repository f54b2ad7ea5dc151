/*
 * Bridges two-factor analytics into the email-enter store: each event becomes a
 * SendAnalyticsFromTwoFa action carrying the route's process type, which EmailEnterReducer logs as
 * RegistrationConfirmEmail only for REGISTRATION.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import java.util.Objects;

import ru.evtatia.sdk.auth.email.enter.SendAnalyticsFromTwoFa;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent;
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;

public final class EmailEnterAnalyticsLogger implements AnalyticsLogger {

    public final Store store;
    public final AuthRoute.EmailEnter route;


    public EmailEnterAnalyticsLogger(Store store,
                                     AuthRoute.EmailEnter route) {
        this.store = store;
        this.route = route;
    }

    @Override
    public final void onNewEvent(AnalyticsEvent event) {
        // A null event throws NullPointerException; otherwise the event's type and content are not
        // read.
        Objects.requireNonNull(event).getClass();
        SendAnalyticsFromTwoFa analyticsAction = new SendAnalyticsFromTwoFa(route.getProcessType());
        Store store = this.store;
        store.getClass();
        store.actions.d(analyticsAction);
    }

}
