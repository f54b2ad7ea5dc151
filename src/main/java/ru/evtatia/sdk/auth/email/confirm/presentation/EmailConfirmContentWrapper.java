/*
 * Two-argument callback that forwards its captured state, product type and two actions to
 * EmailConfirmToolbar, or calls the composer's K() when its change check says so.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;

public final class EmailConfirmContentWrapper implements Function2 {
    public final EmailConfirmState state;
    public final Config.ProductType productType;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    public EmailConfirmContentWrapper(EmailConfirmState state, Config.ProductType productType, Function0 onPrimaryAction, Function0 onSecondaryAction) {
        this.state = state;
        this.productType = productType;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Only the two lowest bits of the second argument are tested, and K() runs when they equal
        // 2 and x() is true. Changed 3 or 0 always reaches the toolbar. No ContentState or product
        // check happens here, so the toolbar receives every state.
        if ((((Number) changedObj).intValue() & 3) == 2 && ((androidx.compose.runtime.l_2) composer).x()) {
            ((androidx.compose.runtime.l_2) composer).K();
        } else {
            EmailConfirmState state = this.state;
            Config.ProductType productType = this.productType;
            Function0 onPrimary = this.onPrimaryAction;
            Function0 onSecondary = this.onSecondaryAction;
            // A fixed 0 is passed as the last argument rather than the changed value this wrapper
            // received.
            EmailConfirmScreenKt.EmailConfirmToolbar(state, productType, onPrimary, onSecondary, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
