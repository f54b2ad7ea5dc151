/*
 * A callback that draws one text button bound to a click callback. Kind 0 calls
 * CommonUi.showRetryButton and any other kind calls RequestMapper.showTextButton. Both receive the
 * stored text, the callback, the Composer and the flags with bit 0 set.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.helpers.CommonUi;
import mappers.RequestMapper;

public final class PassportScreenWrapper implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onClick;
    public final int flags;

    /**
     * Text comes before flags and kind. Kind is stored without a range check.
     */
    public PassportScreenWrapper(Function0 onClick, String buttonText, int flags, int kind) {
        this.kind = kind;
        this.text = buttonText;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                // Bit 0 is set before conversion, so flags 0 becomes 1 and flags 2 becomes 3.
                int changed = androidx.compose.runtime.n_2.W(this.flags | 1);
                CommonUi.showRetryButton(this.text, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, including negative values, draws the plain text button.
            default: {
                int changed = androidx.compose.runtime.n_2.W(this.flags | 1);
                RequestMapper.showTextButton(this.text, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
