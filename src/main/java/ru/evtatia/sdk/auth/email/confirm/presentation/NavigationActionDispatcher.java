/*
 * Maps an integer id to one fixed action object and offers it to the store's actions through
 * trySend. The action classes are named after several auth screens, but all the dispatch logic
 * sits in a single switch. Every branch sends the shared INSTANCE of its action, so no object is
 * allocated per call, and every branch returns Unit.INSTANCE.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.email.confirm.EmailConfirmBackAction;
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmDismissAction;
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmRetryAction;
import ru.evtatia.sdk.auth.email.enter.EmailEnterBackAction;
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureBackAction;
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureCloseAction;
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureExitAction;
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureRetryAction;
import ru.evtatia.sdk.auth.loading.LoadingCancelAction;
import ru.evtatia.sdk.auth.login.LoginBackAction;
import ru.evtatia.sdk.auth.oauth.failure.OauthFailureCloseAction;
import ru.evtatia.sdk.auth.passport.PassportAction;
import ru.evtatia.sdk.auth.passport.PassportBackAction;
import ru.evtatia.sdk.auth.passport.PassportCloseAction;
import ru.evtatia.sdk.auth.passport.PassportDismissAction;
import ru.evtatia.sdk.auth.passport.PassportNextAction;
import ru.evtatia.sdk.auth.passport.PassportRetryAction;
import ru.evtatia.sdk.auth.passport.PassportSubmitAction;
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction;
import ru.evtatia.sdk.auth.password.enter.PasswordEnterBackAction;
import ru.evtatia.sdk.auth.password.enter.PasswordEnterRetryAction;
import ru.evtatia.sdk.auth.password.finish.PasswordFinishAction;
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmBackAction;
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmRetryAction;
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterBackAction;
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterNextAction;
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureCloseAction;
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureRetryAction;
import ru.evtatia.sdk.march.Store;

// Sends the fixed action selected by classId to the store.
public final class NavigationActionDispatcher implements Function0 {
    /**
     * Fixed at construction. Ids 0 to 28 each pick an explicit branch, and any other value takes
     * the default.
     */
    public final int classId;
    /**
     * Only its actions member is used, and only for trySend.
     */
    public final Store store;

    public NavigationActionDispatcher(Store store, int classId) {
        this.classId = classId;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        // The mapping is not one-to-one: ids 9 and 10 both send LoginBackAction, and id 27 and the
        // default both send QrAuthFailureCloseAction. Different ids can therefore produce
        // identical behaviour.
        switch (this.classId) {
            case 0:
                // Ids 0 to 2 send the three email-confirm actions.
                store.actions.trySend(EmailConfirmDismissAction.INSTANCE);
                // The result of trySend is ignored here and in every other branch, so a send that
                // does not go through leaves no trace in this class.
                return Unit.INSTANCE;
            case 1:
                store.actions.trySend(EmailConfirmBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                store.actions.trySend(EmailConfirmRetryAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Id 3 belongs to the email-enter screen, and ids 4 to 7 follow with the four
                // finishing-failure actions.
                store.actions.trySend(EmailEnterBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                store.actions.trySend(FinishingFailureRetryAction.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                store.actions.trySend(FinishingFailureCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                store.actions.trySend(FinishingFailureBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                store.actions.trySend(FinishingFailureExitAction.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                // Id 8 is the only loading action.
                store.actions.trySend(LoadingCancelAction.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                store.actions.trySend(LoginBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                store.actions.trySend(LoginBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                store.actions.trySend(OauthFailureCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                // Ids 12 to 18 are the passport actions. Id 12 sends the plain PassportAction
                // rather than one of the named variants.
                store.actions.trySend(PassportAction.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                store.actions.trySend(PassportRetryAction.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                store.actions.trySend(PassportBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                store.actions.trySend(PassportCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                store.actions.trySend(PassportNextAction.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                store.actions.trySend(PassportDismissAction.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                store.actions.trySend(PassportSubmitAction.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                // Ids 19 to 22 cover password create, enter and finish.
                store.actions.trySend(PasswordCreateAction.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                store.actions.trySend(PasswordEnterBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                store.actions.trySend(PasswordEnterRetryAction.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                store.actions.trySend(PasswordFinishAction.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                // Ids 23 to 26 are the phone confirm and phone enter actions.
                store.actions.trySend(PhoneConfirmBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                store.actions.trySend(PhoneConfirmRetryAction.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                store.actions.trySend(PhoneEnterBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                store.actions.trySend(PhoneEnterNextAction.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                store.actions.trySend(QrAuthFailureCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                store.actions.trySend(QrAuthFailureRetryAction.INSTANCE);
                return Unit.INSTANCE;
            // Reached for any id above 28 or below 0, with the same result as id 27.
            default:
                store.actions.trySend(QrAuthFailureCloseAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
