/*
 * Turns one of two store inputs into a no-argument callback. On each invoke it reads the process
 * type and process id from the route and dispatches either a BackInput or a ChangePhoneInput
 * through store.inputs, then returns Unit. Because the route is read at call time, the input
 * always reflects the route object held by the instance.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.phone.confirm.BackInput;
import ru.evtatia.sdk.auth.phone.confirm.ChangePhoneInput;
import ru.evtatia.sdk.auth.router.AuthRoute$PhoneConfirm;
import ru.evtatia.sdk.march.Store;

// Sends an input built from the route to the store; the variant selects which input.
public final class PhoneConfirmDispatcher implements Function0 {
    public final int variant;
    public final Store store;
    public final AuthRoute$PhoneConfirm route;

    public PhoneConfirmDispatcher(Store store, AuthRoute$PhoneConfirm route, int variant) {
        this.variant = variant;
        this.store = store;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects BackInput. Every other value, negatives included, selects
        // ChangePhoneInput.
        switch (this.variant) {
            case 0:
                this.store.inputs.dispatch(new BackInput(this.route.getProcessType(), this.route.getProcessId()));
                return Unit.INSTANCE;
            default:
                this.store.inputs.dispatch(new ChangePhoneInput(this.route.getProcessType(), this.route.getProcessId()));
                return Unit.INSTANCE;
        }
    }
}
