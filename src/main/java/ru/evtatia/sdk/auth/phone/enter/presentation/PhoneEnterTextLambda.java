/*
 * Supplies the top bar of the phone-entry screen as a two-argument callback. It draws
 * AppUtils.TitledTopBar with an empty title and the stored onClick action in the fourth position.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import toolbar.AppUtils;

public final class PhoneEnterTextLambda implements Function2 {
    public final Function0 onClick;

    public PhoneEnterTextLambda(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        androidx.compose.runtime.l_2 composerImpl;
        // Drawing is bypassed only when the flags' low two bits equal 2 and x() returns true. For
        // example, 2 may go to K(), while 3 always draws.
        if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.l_2) composer).x()) {
            composerImpl.K();
        } else {
            AppUtils.TitledTopBar("", null, null, onClick, null, 0L, 0L, composer, 6, 494);
        }
        return Unit.a;
    }
}
