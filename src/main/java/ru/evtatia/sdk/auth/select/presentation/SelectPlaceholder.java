/*
 * Two-argument composable lambda that draws a TitledTopBar with an empty title, passing the stored
 * onAction as the bar's action callback.
 */
package ru.evtatia.sdk.auth.select.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import widgets.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectPlaceholder implements Function2 {

    public final Function0 onAction;

    @Override
    public final Object invoke(Object composer, Object flag) {
        Composer composer2 = (Composer) composer;
        // Skipping needs the 2 bit set with the 1 bit clear and a skipping composer: flag 2 may
        // skip, and flag 3 always draws.
        if ((((Number) flag).intValue() & 3) != 2 || ((ComposerImpl) composer2).getSkipping() == false) {
            AppUtils.TitledTopBar("", null, null, onAction, null, 0L, 0L, composer2, 6, 494);
        } else {
            ((ComposerImpl) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SelectPlaceholder(Function0 onAction) {
        this.onAction = onAction;
    }
}
