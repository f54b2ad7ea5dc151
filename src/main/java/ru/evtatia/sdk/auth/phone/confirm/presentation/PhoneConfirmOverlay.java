/*
 * Compose content lambda that takes an s0_2 receiver it never reads, a Composer and an int flag
 * mask. When the product type is not WEBBANKIR and the state is a PhoneConfirmContent2, it calls
 * c_2.e with the stored callback and an enabled flag. Otherwise it emits nothing.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import androidx.compose.foundation.layout.s0_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.auth.Config;

public final class PhoneConfirmOverlay implements Function3 {
    public final Config.ProductType productType;
    public final PhoneConfirmComposableState state;
    public final Function0 onDismiss;

    public PhoneConfirmOverlay(Config.ProductType productType, PhoneConfirmComposableState phoneConfirmComposableState, Function0 function0) {
        this.productType = productType;
        this.state = phoneConfirmComposableState;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.l_2 composer;
        s0_2 BoxWithConstraints = (s0_2) obj;
        Composer p1 = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The body runs unless bits 0 and 4 of the mask read exactly 16 (bit 4 set, bit 0 clear)
        // and x() on the composer returns true. In that one case K() is called instead.
        if ((intValue & 17) != 16 || (true ^ ((androidx.compose.runtime.l_2) p1).x())) {
            // The control is not shown for the WEBBANKIR product and is disabled while in progress.
            if (this.productType != Config.ProductType.WEBBANKIR) {
                PhoneConfirmComposableState state = this.state;
                if (state instanceof PhoneConfirmContent2) {
                    // The flag passed on is the negation of isProgress, so isProgress true gives
                    // false. A state that is not PhoneConfirmContent2 reaches no call at all.
                    boolean z = true ^ ((PhoneConfirmContent2) state).isProgress;
                    Function0 function0 = this.onDismiss;
                    io.bidmachine.media3.common.audio.c_2.e(0, p1, function0, z);
                }
            }
        } else {
            composer = (androidx.compose.runtime.l_2) p1;
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
