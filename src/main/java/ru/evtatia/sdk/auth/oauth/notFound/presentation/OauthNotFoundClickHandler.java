/*
 * A click callback for the OauthNotFound route. Kind 0 dispatches StartRegistration and any other
 * kind dispatches StartLogin, each carrying the route's process id. The id is read from the route
 * on each click, not captured in the constructor.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.oauth.notFound.StartLogin;
import ru.evtatia.sdk.auth.oauth.notFound.StartRegistration;
import ru.evtatia.sdk.auth.router.AuthRoute$OauthNotFound;
import ru.evtatia.sdk.march.Store;

public final class OauthNotFoundClickHandler implements Function0 {
    public final int kind;
    public final Store store;
    public final AuthRoute$OauthNotFound route;

    /**
     * Kind is stored as given with no range check, so any value other than 0 selects login.
     */
    public OauthNotFoundClickHandler(Store store, AuthRoute$OauthNotFound oauthNotFound, int kind) {
        this.kind = kind;
        this.store = store;
        this.route = oauthNotFound;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // getProcessId is called here at click time, so the action uses whatever value the
                // route returns at that moment.
                StartRegistration action = new StartRegistration(this.route.getProcessId());
                Store store = this.store;
                // Throws NullPointerException before the dispatch if the store is null.
                store.getClass();
                store.actionSink.dispatch(action);
                return unit;
            default:
                StartLogin action2 = new StartLogin(this.route.getProcessId());
                Store store2 = this.store;
                store2.getClass();
                store2.actionSink.dispatch(action2);
                return unit;
        }
    }
}
