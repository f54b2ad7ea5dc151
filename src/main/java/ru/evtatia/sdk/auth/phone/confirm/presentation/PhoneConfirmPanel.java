/*
 * Two-argument Compose lambda that renders the bar through AppUtils.TopBarWithDefaults. It gives
 * that call the back callback, the boolean read from visibleState and, as the content argument, a
 * PhoneConfirmOverlay wrapped by b_2.b. The overlay is built from the product type, the state and
 * the action callback held here.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d2_2;

import appbar.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;

public final class PhoneConfirmPanel implements Function2 {
    public final Function0 onBack;
    public final d2_2 visibleState;

    /**
     * productType, state and onAction are only forwarded. A new PhoneConfirmOverlay is built from
     * them each time the body runs.
     */
    public PhoneConfirmPanel(Function0 onBack, d2_2 visibleState, Config.ProductType productType, PhoneConfirmComposableState state, Function0 onAction) {
        this.onBack = onBack;
        this.visibleState = visibleState;
        this.productType = productType;
        this.state = state;
        this.onAction = onAction;
    }

    public final Config.ProductType productType;
    public final PhoneConfirmComposableState state;
    public final Function0 onAction;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer;
        Composer p0 = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the two low bits of the mask read exactly 2 and x() returns true,
        // in which case K() is called instead.
        if ((intValue & 3) != 2 || (true ^ ((androidx.compose.runtime.l_2) p0).x())) {
            boolean booleanValue = ((Boolean) this.visibleState.getValue()).booleanValue();
            androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.b_2.b(-1361811648,
                    new PhoneConfirmOverlay(this.productType, this.state, this.onAction), p0);
            // The integers 196608 and 215 are flag masks passed through unchanged. The nulls and
            // the two 0L values are passed as-is for the remaining parameters.
            AppUtils.TopBarWithDefaults(null, null, this.onBack, null, content, 0L, 0L, booleanValue, p0, 196608, 215);
        } else {
            composer = (androidx.compose.runtime.l_2) p0;
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
