/*
 * Renders the password-entry top bar by calling AppUtils.TitledTopBar with the captured onBack
 * callback. PasswordEnterContent wraps an instance and passes it to the scaffold call as topBar.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import topbar.AppUtils;

public final class ButtonContentLambda implements Function2<Composer, Integer, Unit> {
    public final Function0 $onBack;

    public ButtonContentLambda(Function0 function0) {
        this.$onBack = function0;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        l_2 composerImpl;
        // Drawing is replaced by K() only when the two low bits of num equal 2 and the composer's
        // x() check returns true.
        if ((num.intValue() & 3) == 2 && (composerImpl = (l_2) composer).x()) {
            composerImpl.K();
        } else {
            AppUtils.TitledTopBar("", null, null, this.$onBack, null, 0L, 0L, composer, 6, 494);
        }
        return Unit.a;
    }
}
