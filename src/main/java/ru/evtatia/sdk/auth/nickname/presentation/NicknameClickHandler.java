/*
 * A zero-argument click callback that dispatches one action to the store built from a stored
 * string. Kind 0 sends a nickname Submit. Any other kind sends an SbpConfirmationAction built from
 * the same string. Both branches return Unit after a single dispatch.
 */
package ru.evtatia.sdk.auth.nickname.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.nickname.Submit;
import ru.evtatia.sdk.march.Store;

public final class NicknameClickHandler implements Function0 {
    public final int kind;
    public final Store store;
    /**
     * Handed unchanged to whichever action the kind selects. For kind other than 0, it is the
     * argument of SbpConfirmationAction.
     */
    public final String nickname;

    /**
     * Kind is stored without a range check, so every value other than 0 takes the SBP branch.
     */
    public NicknameClickHandler(Store store, String nickname, int kind) {
        this.kind = kind;
        this.store = store;
        this.nickname = nickname;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Submit action = new Submit(this.nickname);
                Store store = this.store;
                // Throws NullPointerException before the dispatch if the store is null.
                store.getClass();
                store.actionSink.dispatch(action);
                return unit;
            default:
                ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationAction action2 = new ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationAction(this.nickname);
                this.store.actionSink.dispatch(action2);
                return unit;
        }
    }
}
