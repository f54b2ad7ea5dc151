/*
 * Turns the stored email-confirmation route into one of three store messages, chosen by classId,
 * and sends it through the store's actions with trySend.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.email.confirm.CheckExpiration;
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailAction;
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailEvent;
import ru.evtatia.sdk.auth.router.AuthRoute$EmailConfirm;
import ru.evtatia.sdk.march.Store;

// Builds an email confirmation action from the route and sends it to the store.
public final class EmailConfirmActionDispatcher implements Function0 {
    public final int classId;
    public final Store store;
    /**
     * Read on every invoke, so each message carries the process type and id that the route returns
     * at call time.
     */
    public final AuthRoute$EmailConfirm route;

    public EmailConfirmActionDispatcher(Store store, AuthRoute$EmailConfirm emailConfirmRoute, int classId) {
        this.classId = classId;
        this.store = store;
        this.route = emailConfirmRoute;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ConfirmEmailEvent event = new ConfirmEmailEvent(this.route.getProcessType(), this.route.getProcessId());
                // The trySend result is discarded, so whether the send went through is not checked
                // here.
                store.actions.trySend(event);
                return Unit.INSTANCE;
            case 1:
                ConfirmEmailAction action = new ConfirmEmailAction(this.route.getProcessType(), this.route.getProcessId());
                store.actions.trySend(action);
                return Unit.INSTANCE;
            // Every classId other than 0 and 1 ends here. This is the only branch that also reads
            // the route's expiry value.
            default:
                CheckExpiration expiration = new CheckExpiration(this.route.getProcessType(), this.route.getProcessId(), this.route.getExpireAt().getValue());
                store.actions.trySend(expiration);
                return Unit.INSTANCE;
        }
    }
}
