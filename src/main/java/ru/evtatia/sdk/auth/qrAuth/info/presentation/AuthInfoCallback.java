/*
 * Wraps one of two Store dispatches as a no-argument callback. Both actions are built from the
 * held auth-info route's process id, and the Unit result carries no data.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.qrAuth.info.AcceptInfo;
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfo;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute;
import ru.evtatia.sdk.march.Store;

public final class AuthInfoCallback implements Function0<Unit> {

    // 0 accepts the auth request, any other value loads its info
    public final int kind;
    public final Store $store;
    public final QrAuthRoute.AuthInfo $authInfo;

    public AuthInfoCallback(Store store, QrAuthRoute.AuthInfo authInfo, int kind) {
        this.kind = kind;
        this.$store = store;
        this.$authInfo = authInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // The process id is read when the callback runs rather than at construction, so
                // every invocation creates and dispatches a new action object.
                this.$store.actions.dispatch(new AcceptInfo(this.$authInfo.getProcessId()));
                return Unit.INSTANCE;
            default:
                this.$store.actions.dispatch(new LoadInfo(this.$authInfo.getProcessId()));
                return Unit.INSTANCE;
        }
    }
}
