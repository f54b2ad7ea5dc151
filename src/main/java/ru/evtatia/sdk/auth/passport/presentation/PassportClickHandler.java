/*
 * A click callback for one OAuth provider. Kind 0 dispatches UnbindSocialAccount and any other
 * kind dispatches BindSocialAccount. Both actions carry the same stored provider to the store's
 * action sink and return Unit.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.auth.passport.BindSocialAccount;
import ru.evtatia.sdk.auth.passport.UnbindSocialAccount;
import ru.evtatia.sdk.march.Store;

public final class PassportClickHandler implements Function0 {
    public final int kind;
    public final Store store;
    public final OauthServiceProvider provider;

    /**
     * UnbindSocialAccount.hashCode dereferences the provider, so pass a non-null one. Kind has no
     * range check, and every value other than 0 binds.
     */
    public PassportClickHandler(Store store, OauthServiceProvider oauthServiceProvider, int kind) {
        this.kind = kind;
        this.store = store;
        this.provider = oauthServiceProvider;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                UnbindSocialAccount action = new UnbindSocialAccount(this.provider);
                Store store = this.store;
                // Throws NullPointerException before the dispatch if the store is null.
                store.getClass();
                store.actionSink.dispatch(action);
                return unit;
            default:
                BindSocialAccount action2 = new BindSocialAccount(this.provider);
                Store store2 = this.store;
                store2.getClass();
                store2.actionSink.dispatch(action2);
                return unit;
        }
    }
}
