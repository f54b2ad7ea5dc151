/*
 * A composable callback that takes a Composer and an int. It draws one of four two-callback
 * dialogs chosen by kind, passing each the stored primary and secondary callbacks. Every branch
 * passes the stored flags with bit 0 set through the same conversion before the call, so the
 * branches differ only in which composable they invoke.
 */
package ru.evtatia.sdk.auth.login.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.kassa.payments.api.JsonObjectReader;
import app.ui.MiscUtils;
import app.util2.AppUtils;

public final class LoginScreenWrapper implements Function2 {
    /**
     * 0 selects the password recovery success dialog, 1 selects a two-callback composable, 2
     * selects the confirmation dialog, and any other value selects the change-phone confirmation
     * dialog.
     */
    public final int kind;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final int flags;

    /**
     * Both callbacks and the flags are stored as given. Kind has no range check.
     */
    public LoginScreenWrapper(Function0 onPrimaryClick, Function0 onSecondaryClick, int flags, int kind) {
        this.kind = kind;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                // Bit 0 is set before conversion, so flags 4 becomes 5. Flags that already have
                // bit 0 set, such as 5, stay 5.
                int changed = n_2.W(this.flags | 1);
                MiscUtils.PasswordRecoverySuccessDialog(this.onPrimaryClick, this.onSecondaryClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = n_2.W(this.flags | 1);
                org.slf4j.helpers.c_2.f(this.onPrimaryClick, this.onSecondaryClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = n_2.W(this.flags | 1);
                JsonObjectReader.ConfirmationDialog(this.onPrimaryClick, this.onSecondaryClick, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind above 2, and any negative kind, lands here.
            default: {
                int changed = n_2.W(this.flags | 1);
                AppUtils.ChangePhoneConfirmationDialog(this.onPrimaryClick, this.onSecondaryClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
