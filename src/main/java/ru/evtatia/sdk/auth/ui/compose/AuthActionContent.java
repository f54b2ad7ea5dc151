/*
 * Wraps one of four button composables as a Compose content function; all four take the same
 * flags, composer, click callback and enabled flag. kind is fixed at construction and picks the
 * target. invoke casts its first argument to Composer and ignores the second.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util2.AppUtils;

import ru.evtatia.sdk.two_fa.utils.UiUtilsKt;

public final class AuthActionContent implements Function2 {

    public final int kind;
    public final Function0<Unit> onClick;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * Fixes kind at 2, so invoke calls AppUtils.HelpActionButton.
     */
    public AuthActionContent(boolean isEnabled, Function0<Unit> onClick, int changedFlags) {
        this.kind = 2;
        this.enabled = isEnabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Accepts any kind; its parameter order differs from the three-argument constructor, with the
     * flags and kind coming before onClick and enabled.
     */
    public AuthActionContent(int changedFlags, int kind,
                           Function0<Unit> onClick,
                           boolean enabled){
        this.kind = kind;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        switch (kind){
            case 0: {
                // Every branch sets bit 0 of changedFlags before the call, so 0 becomes 1 and 1
                // stays 1.
                io.bidmachine.media3.common.audio.c_2.e(n_2.W(changedFlags | 1), composer, onClick, enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                android.support.v4.media.session.a_2.e(n_2.W(changedFlags | 1), composer, onClick, enabled);
                return Unit.INSTANCE;
            }
            case 2: {
                AppUtils.HelpActionButton(n_2.W(changedFlags | 1), composer, onClick, enabled);
                return Unit.INSTANCE;
            }
            // kind values other than 0, 1 and 2 fall through to UiUtilsKt.HelpButton.
            default:{
                UiUtilsKt.HelpButton(n_2.W(changedFlags | 1), composer, onClick, enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
