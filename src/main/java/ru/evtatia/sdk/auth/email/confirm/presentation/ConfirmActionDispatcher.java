/*
 * Turns a one-argument callback into one action on a Store, with the action picked by the integer
 * kind fixed at construction. invoke casts its argument to the type that kind expects (Boolean,
 * String, ActivityResult or CountryCallingCode), wraps it in the matching action class, hands it
 * to store.actions.accept and returns Unit.INSTANCE. EmailConfirmScreen builds kind 0 for its
 * offers checkbox.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.march.Store;

public final class ConfirmActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; 0 through 17 each have their own case, and every other value,
     * negative ones included, falls to the SMS code action.
     */
    public final int kind;
    public final Store store;

    public ConfirmActionDispatcher(Store store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj) {
        Object accept;
        // Each cast is unchecked, so an argument of the wrong type throws ClassCastException
        // before anything reaches the store.
        switch (this.kind) {
            case 0:
                // Unboxing makes a null argument throw NullPointerException here and in kind 8.
                this.store.actions.accept(new ru.evtatia.sdk.auth.email.confirm.OffersChecked(((Boolean) obj).booleanValue()));
                accept = Unit.INSTANCE;
                break;
            case 1:
                String email = (String) obj;
                this.store.actions.accept(new ru.evtatia.sdk.auth.email.enter.ChangeEmail(email));
                accept = Unit.INSTANCE;
                break;
            case 2:
                String login = (String) obj;
                this.store.actions.accept(new ru.evtatia.sdk.auth.login.LoginChanged(login));
                accept = Unit.INSTANCE;
                break;
            case 3:
                String nickname = (String) obj;
                this.store.actions.accept(new ru.evtatia.sdk.auth.nickname.NicknameChanged(nickname));
                accept = Unit.INSTANCE;
                break;
            case 4:
                ActivityResult result = (ActivityResult) obj;
                Intent intent = result.getData();
                // A missing Intent and an Intent without a data URI both give null here, and the
                // check below treats both like a failed result.
                Uri data = intent != null ? intent.getData() : null;
                // -1 is Activity.RESULT_OK, so only an OK result carrying a URI becomes
                // OauthRedirect; an OK result with a null Intent, or a cancelled result with a
                // URI, both send OauthCancelled.
                if (result.getResultCode() == -1 && data != null) {
                    this.store.actions.accept(new ru.evtatia.sdk.auth.passport.OauthRedirect(data));
                } else {
                    this.store.actions.accept(ru.evtatia.sdk.auth.passport.OauthCancelled.INSTANCE);
                }
                accept = Unit.INSTANCE;
                break;
            case 5:
                String password = (String) obj;
                this.store.actions.accept(new ru.evtatia.sdk.auth.password.create.FirstPasswordChanged(password));
                accept = Unit.INSTANCE;
                break;
            case 6:
                String secondPassword = (String) obj;
                this.store.actions.accept(new ru.evtatia.sdk.auth.password.create.SecondPasswordChanged(secondPassword));
                accept = Unit.INSTANCE;
                break;
            case 7:
                String generatedPassword = (String) obj;
                this.store.actions.accept(new ru.evtatia.sdk.auth.password.create.SetGeneratedPassword(generatedPassword));
                accept = Unit.INSTANCE;
                break;
            case 8:
                this.store.actions.accept(new ru.evtatia.sdk.auth.password.create.OffersChecked(((Boolean) obj).booleanValue()));
                accept = Unit.INSTANCE;
                break;
            case 9:
                String enteredPassword = (String) obj;
                this.store.actions.accept(new ru.evtatia.sdk.auth.password.enter.PasswordChanged(enteredPassword));
                accept = Unit.INSTANCE;
                break;
            case 10:
                ActivityResult finishResult = (ActivityResult) obj;
                int resultCode = finishResult.getResultCode();
                // Unlike kind 4, an OK result without an Intent sends no action at all, while any
                // other result code sends CloseCancelled whether or not data is attached.
                if (resultCode == -1) {
                    Intent resultIntent = finishResult.getData();
                    if (resultIntent != null) {
                        this.store.actions.accept(new ru.evtatia.sdk.auth.password.finish.CloseWithResult(resultIntent));
                    }
                } else {
                    this.store.actions.accept(ru.evtatia.sdk.auth.password.finish.CloseCancelled.INSTANCE);
                }
                accept = Unit.INSTANCE;
                break;
            case 11:
                accept = Unit.INSTANCE;
                this.store.actions.accept(new ru.evtatia.sdk.auth.phone.countries.CountryChanged((CountryCallingCode) obj));
                break;
            case 12:
                accept = Unit.INSTANCE;
                // The argument is ignored and the same singleton is always sent, so any object,
                // even null, may be passed.
                this.store.actions.accept(ru.evtatia.sdk.auth.phone.enter.PhoneEnterContinue.INSTANCE);
                break;
            case 13:
                this.store.actions.accept(new ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankSearchChanged((String) obj));
                accept = Unit.INSTANCE;
                break;
            case 14:
                this.store.actions.accept(new ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankSelected((String) obj));
                accept = Unit.INSTANCE;
                break;
            case 15:
                this.store.actions.accept(new ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthTokenChanged((String) obj));
                accept = Unit.INSTANCE;
                break;
            case 16:
                String text = (String) obj;
                this.store.actions.accept(new ru.evtatia.sdk.kassa.payments.unbind.UnbindChanged(text));
                accept = Unit.INSTANCE;
                break;
            case 17:
                String callCode = (String) obj;
                this.store.actions.accept(new ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action.CodeChanged(callCode));
                accept = Unit.INSTANCE;
                break;
            default:
                // Reached for any kind outside 0 to 17, for example 18 or -1.
                String smsCode = (String) obj;
                this.store.actions.accept(new ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action.CodeChanged(smsCode));
                accept = Unit.INSTANCE;
                break;
        }
        return accept;
    }
}
