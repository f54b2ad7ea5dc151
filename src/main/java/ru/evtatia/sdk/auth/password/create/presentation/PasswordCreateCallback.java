/*
 * Zero-argument callback bound to a Store and a PasswordCreate route. When invoked, it passes one
 * of two actions, chosen by classId, to store.actions.d.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime;
import ru.evtatia.sdk.auth.router.AuthRoute$PasswordCreate;
import ru.evtatia.sdk.auth.password.create.PasswordCreateEyeTapEvent;
import ru.evtatia.sdk.auth.password.create.ValidateBeforeSubmit;
import ru.evtatia.sdk.march.Store;

public final class PasswordCreateCallback implements Function0 {
    public final int classId;
    public final Store $store;
    public final AuthRoute$PasswordCreate $route;

    public PasswordCreateCallback(Store store, AuthRoute$PasswordCreate authRoute$PasswordCreate, int i) {
        this.classId = i;
        this.$store = store;
        this.$route = authRoute$PasswordCreate;
    }

    @Override
    public final Object invoke() {
        AuthRoute$PasswordCreate authRoute$PasswordCreate = this.$route;
        Store store = this.$store;
        // classId 0 sends a PasswordCreateEyeTapEvent carrying only the route's process type. Any
        // other value, such as the 1 used by PasswordCreateScreen, sends ValidateBeforeSubmit.
        switch (this.classId) {
            case 0:
                store.actions.d(new PasswordCreateEyeTapEvent(authRoute$PasswordCreate.getProcessType()));
                return Unit.a;
            default:
                ProcessType processType = authRoute$PasswordCreate.getProcessType();
                String processId = authRoute$PasswordCreate.getProcessId();
                WrappedOffsetDateTime expireAt = authRoute$PasswordCreate.getExpireAt();
                // Process type, id and expiry are read from the route at invoke time, not at
                // construction. A null expireAt is passed on as null rather than unwrapped.
                store.actions.d(new ValidateBeforeSubmit(processType, processId, expireAt != null ? expireAt.getValue() : null));
                return Unit.a;
        }
    }
}
