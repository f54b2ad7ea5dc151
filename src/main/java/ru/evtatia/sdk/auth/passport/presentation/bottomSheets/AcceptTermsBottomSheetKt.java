/*
 * Shows a modal bottom sheet whose body is a ComposeScreenContent built from the sheet data, the
 * cancel callback, the current Context and the error channel. It also exposes a URL string built
 * around AuthConfig.helpHost. AcceptTermsBottomSheet first folds per-argument check results into a
 * dirty mask. When that mask and composerImpl.x() allow, it skips its body; otherwise it hands
 * sheetState and onCancel to YmModalBottomSheet.ModalBottomSheet. Afterwards it stores a
 * ComposableSlotLambda holding the same arguments on the scope returned by r().
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets;

import android.content.Context;

import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.f_2;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import ru.evtatia.sdk.auth.AuthConfig;
import ru.evtatia.sdk.auth.acceptTerms.presentation.ComposeScreenContent;
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ComposableSlotLambda;
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet;

public abstract class AcceptTermsBottomSheetKt {
    /**
     * Evaluated once at class load, so it uses AuthConfig.helpHost's value at that moment and not
     * at each call.
     */
    public static final String helpFormUrl = a_2.k("https://forms.", (String) AuthConfig.helpHost.getValue(),
            "/form/novyj-centr-avtorizacii-reshenie-problem");

    public static final void AcceptTermsBottomSheet(EmailTechnicalSupportBottomSheetData data, x_2 sheetState, f_2 errorHandler, Function0 onCancel, Composer composer, int i) {
        l_2 composerImpl = (l_2) composer;
        composerImpl.S(152176162);
        // Collect which arguments changed since the last composition
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composerImpl.f(data) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.f(sheetState) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.h(errorHandler) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composerImpl.h(onCancel) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 plus the low bit of each of the four argument pairs (0x2, 0x10, 0x80,
        // 0x400). It equals 1170 only when bit 0 is clear and all four low bits are set, which are
        // the 2, 16, 128 and 1024 values picked above.
        if ((dirty & 0x493) == 1170 && composerImpl.x()) {
            composerImpl.K();
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.b_2.b(-2092449753,
                    new ComposeScreenContent(data, onCancel, context, errorHandler, 4), composerImpl);
            // Shifting by 3 moves sheetState's bits from 0x70 to 0xe, its first slot, and
            // onCancel's from 0x1c00 to 0x380, its third slot; the 0xc00 bits are set outright for
            // content in the fourth slot. Example: dirty 0x812 gives shifted 0x102, so 0x2 | 0xc00
            // | 0x100 is passed.
            int shifted = dirty >> 3;
            YmModalBottomSheet.ModalBottomSheet(sheetState, null, onCancel, content, composerImpl,
                    shifted & 0xe | 0xc00 | shifted & 0x380);
        }
        // The callback stored in scope.d keeps the original i, not dirty.
        i1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ComposableSlotLambda(data, sheetState, errorHandler, onCancel, i, 5);
        }
    }
}
