/*
 * Composable content lambda that draws a close button by passing a close icon, the click callback
 * and an enabled flag to AppUtils.TopBarWithDefaults. It takes a Composer and change bits, skips
 * its body when the composer allows, and both kinds run identical steps.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d2_2;
import androidx.compose.ui.graphics.painter.Painter;

import com.fasterxml.jackson.annotation.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import components.AppUtils;

public final class CloseButtonContent implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final d2_2 enabledState;

    public CloseButtonContent(Function0 onClick, d2_2 enabledState, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                Composer obj = (Composer) arg1;
                androidx.compose.runtime.l_2 composerImpl2;
                // When the low two change bits equal 2 and the composer's x() reports that
                // skipping is allowed, K() skips the body; otherwise the button is built again.
                if ((((Number) arg2).intValue() & 3) == 2 && (composerImpl2 = (androidx.compose.runtime.l_2) obj).x()) {
                    composerImpl2.K();
                } else {
                    Painter icon = g0_2.I(com.jalrorel.game.free.superfarmers.R.drawable.ic_close_m, obj, 0);
                    // The enabled flag is read from the state holder each time the body runs, so
                    // the button gets the value current at that moment.
                    boolean valueOf = (Boolean) enabledState.getValue();
                    // Only the icon, the click callback and the enabled flag are supplied; the
                    // other arguments are null or zero.
                    AppUtils.TopBarWithDefaults(null, icon, onClick, null, null, 0L, 0L, valueOf, obj, 0, 245);
                }
                return Unit.a;
            // Any kind other than 0 follows exactly the same steps as kind 0.
            default:
                Composer obj2 = (Composer) arg1;
                androidx.compose.runtime.l_2 composerImpl3;
                if ((((Number) arg2).intValue() & 3) == 2 && (composerImpl3 = (androidx.compose.runtime.l_2) obj2).x()) {
                    composerImpl3.K();
                } else {
                    Painter icon2 = g0_2.I(com.jalrorel.game.free.superfarmers.R.drawable.ic_close_m, obj2, 0);
                    boolean valueOf2 = (Boolean) enabledState.getValue();
                    AppUtils.TopBarWithDefaults(null, icon2, onClick, null, null, 0L, 0L, valueOf2, obj2, 0, 245);
                }
                return Unit.a;
        }
    }
}
