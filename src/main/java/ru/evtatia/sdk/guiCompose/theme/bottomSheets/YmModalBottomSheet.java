/*
 * Wraps n_2.a as a modal sheet with a fixed container colour and the content wrapped in a
 * ComposableContentLambda; dismissSheet runs a coroutine on the sheet state in a given scope and
 * hands sheetState and onDismiss to a p_2 attached to what b0_2.B returns.
 */
package ru.evtatia.sdk.guiCompose.theme.bottomSheets;

import androidx.compose.material3.n_2;
import androidx.compose.material3.o_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.internal.b_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.v_2;
import androidx.compose.ui.m_2;

import games.my.mrgs.age.gate.internal.p_2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.b0_2;

import ru.evtatia.sdk.auth.confirmationHelp.presentation.ComposableSlotLambda;
import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.ComposableContentLambda;

public abstract class YmModalBottomSheet {
    public static final void dismissSheet(x_2 sheetState, Function0 onDismiss, a0_2 scope) {
        // onDismiss is not called directly here; it reaches only the p_2 passed to l, together
        // with sheetState.
        b0_2.B(scope, null, null, new YmModalBottomSheetKt$dismiss$1(sheetState, null), 3).l(new p_2(17, sheetState, onDismiss));
    }

    public static final void ModalBottomSheet(final x_2 sheetState, Modifier modifier, Function0 onDismiss, androidx.compose.runtime.internal.a_2 content, Composer composer, final int i) {
        int i2;
        l_2 composer2 = (l_2) composer;
        composer2.S(1033028080);
        // When the caller gave no bits for sheetState (i & 6 is 0), they come from composer2.f: 4
        // if it returns true, else 2; onDismiss gets 256/128 and content 2048/1024 the same way,
        // and the modifier is always marked 48.
        if ((i & 6) == 0) {
            i2 = (composer2.f(sheetState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        i2 |= 48;
        if ((i & 384) == 0) {
            i2 |= composer2.h(onDismiss) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer2.h(content) ? 2048 : 1024;
        }
        Modifier appliedModifier;
        // 1170 is 2+16+128+1024. Example: i = 0 with every check false gives i2 = 2|48|128|1024 =
        // 1202, and 1202 & 1171 = 1170, so when composer2.x() is true K() runs instead of building
        // the sheet.
        if ((i2 & 1171) == 1170 && composer2.x()) {
            composer2.K();
            appliedModifier = modifier;
        } else {
            long containerColor = v_2.f;
            o_2 o_2Var = new o_2(false, false);
            androidx.compose.runtime.internal.a_2 b = b_2.b(-840768686, new ComposableContentLambda((Object) content, 1), composer2);
            m_2 defaultModifier = m_2.c;
            int i3 = i2 >> 6;
            // (i3 & 14) moves onDismiss's bits down by six (256 becomes 4), and (i2 << 6) & 896
            // moves sheetState's bits up by six (4 becomes 256), matching their first and third
            // places in this call.
            n_2.a(onDismiss, defaultModifier, sheetState, 0.0f, false, null, containerColor, 0L, 0.0f, 0L, null, null, o_2Var, b, composer2, (i3 & 14) | 1572864 | (i2 & 112) | ((i2 << 6) & 896), 3462, 3000);
            appliedModifier = defaultModifier;
        }
        // When composer2.r() is not null, its d field receives a ComposableSlotLambda holding the
        // arguments, the modifier used in this pass and the original i.
        i1_2 r = composer2.r();
        if (r != null) {
            r.d = new ComposableSlotLambda(sheetState, appliedModifier, onDismiss, content, i, 18);
        }
    }
}
