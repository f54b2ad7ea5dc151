/*
 * Composable lambda body that renders the new-account button unless the flags and composer allow
 * skipping; its first argument only receives a null check.
 */
package ru.evtatia.sdk.auth.select.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SelectContentComposable implements Function3 {

    public static final SelectContentComposable INSTANCE = new SelectContentComposable();

    @Override
    public final Object invoke(Object ability, Object scope, Object flags) {
        ability.getClass();
        Composer composer = (Composer) scope;
        int flag = ((Number) flags).intValue();
        // Skips only with bit 16 set, the 1 bit clear and a skipping composer: flags 16 give 16
        // and may skip, flags 17 give 17 and always draw.
        if ((flag & 17) != 16 || ((ComposerImpl) composer).getSkipping() == false) {
            SelectAccountScreenKt2.NewAccountButton(composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
