/*
 * Renders one of three composables that each take a single boolean, chosen by kind: 0 is
 * GdprDialogs.GdprDialog, 1 is PhoneCallComposablesKt.LoadingIndicator, and anything else is
 * SmsConfirmScreenKt.SmsConfirmDivider.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import dialogs.GdprDialogs;

import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallComposablesKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthPreviewContent implements Function2 {

    public final int kind;
    public final boolean value;
    public final int changed;

    /**
     * The isError argument is stored as value and passed unchanged to whichever composable kind
     * selects.
     */
    public AuthPreviewContent(boolean isError,  int changed, int kind) {
        this.kind = kind;
        this.value = isError;
        this.changed = changed;
    }



    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind){
            case 0: {
                // Each branch sets bit 0 of changed before passing it, so 0 becomes 1.
                GdprDialogs.GdprDialog(value, (Composer) p0, n_2.W(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                PhoneCallComposablesKt.LoadingIndicator(value, (Composer) p0, n_2.W(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                SmsConfirmScreenKt.SmsConfirmDivider(value, (Composer) p0, n_2.W(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
