/*
 * Three-argument callback that passes onResend and an enabled flag to c_2.e. It does this only for
 * a ContentState and only for product types other than the excluded one. When the change check
 * routes to the composer's K(), it does neither.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.auth.Config;

public final class EmailConfirmBodyWrapper implements Function3 {
    public final EmailConfirmState state;
    public final Config.ProductType productType;
    public final Function0 onResend;

    public EmailConfirmBodyWrapper(EmailConfirmState state, Config.ProductType productType, Function0 onResend) {
        this.state = state;
        this.productType = productType;
        this.onResend = onResend;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // K() runs instead only when the third argument masked with 17 equals 16 and x() returns
        // true. For example, changed 16 with x() true calls K(), while changed 0 always takes the
        // body.
        if ((changed & 17) != 16 || !((androidx.compose.runtime.l_2) composer).x()) {
            EmailConfirmState state = this.state;
            boolean isContent = state instanceof ContentState;
            // Not shown for the WEBBANKIR product
            if (isContent && this.productType != Config.ProductType.WEBBANKIR) {
                // The flag is the negation of isProgress, so the control is passed in as disabled
                // whenever isProgress is true.
                boolean enabled = !((ContentState) state).isProgress;
                io.bidmachine.media3.common.audio.c_2.e(0, composer, this.onResend, enabled);
            }
        } else {
            ((androidx.compose.runtime.l_2) composer).K();
        }
        return Unit.INSTANCE;
    }
}
