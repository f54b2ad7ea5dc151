/*
 * Acts as a no-argument callback that sends one fixed singleton action to a Store, chosen by the
 * integer kind given at construction. Kinds 0 to 13 go through the store's actions dispatcher and
 * carry close, back, dismiss and retry actions for several screens. Kinds 14 to 19, and every
 * other value, go through sendAction with two-factor session actions. No state changes between
 * calls, so invoking the same instance again resends the same action.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.qrAuth.info.InfoBackAction;
import ru.evtatia.sdk.auth.qrAuth.info.InfoCloseAction;
import ru.evtatia.sdk.auth.qrAuth.success.SuccessCloseAction;
import ru.evtatia.sdk.auth.select.Dismiss;
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaCloseAction;
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdBackAction;
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdCloseAction;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListBackAction;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListCloseAction;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListRetryAction;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;

public final class InfoActionCallback implements Function0<Unit> {

    // Selects which action this callback sends to the store
    public final int kind;
    /**
     * Receives every action this callback sends; it is set once in the constructor and never
     * replaced.
     */
    public final Store $store;

    public InfoActionCallback(Store store, int kind) {
        this.kind = kind;
        this.$store = store;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Some kinds share an action, so either number of each pair has the same effect: 0 and 2,
        // 3 and 4, 7 and 8, 9 and 10.
        switch (this.kind) {
            case 0:
                this.$store.actions.dispatch(InfoCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.$store.actions.dispatch(InfoBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.$store.actions.dispatch(InfoCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.$store.actions.dispatch(SuccessCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.$store.actions.dispatch(SuccessCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.$store.actions.dispatch(Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.$store.actions.dispatch(EsiaCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.$store.actions.dispatch(SberIdCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.$store.actions.dispatch(SberIdCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.$store.actions.dispatch(SberIdBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.$store.actions.dispatch(SberIdBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.$store.actions.dispatch(BankListCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.$store.actions.dispatch(BankListBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.$store.actions.dispatch(BankListRetryAction.INSTANCE);
                return Unit.INSTANCE;
            // From this kind onward the action goes through sendAction instead of
            // actions.dispatch.
            case 14:
                this.$store.sendAction(EmailConfirm.Action.RestartSession.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.$store.sendAction(EntryPoint.Action.RestartLoadingContext.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.$store.sendAction(PhoneCall.Action.NextAvailableSession.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.$store.sendAction(PhoneCall.Action.RestartSession.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.$store.sendAction(SmsConfirm.Action.RestartSession.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.$store.sendAction(SmsConfirm.Action.ShowHelp.INSTANCE);
                return Unit.INSTANCE;
            // Any kind outside 0 to 19, negatives included, lands here and sends the same SMS
            // restart action as kind 18, so an unexpected value still sends an action instead of
            // throwing.
            default:
                this.$store.sendAction(SmsConfirm.Action.RestartSession.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
