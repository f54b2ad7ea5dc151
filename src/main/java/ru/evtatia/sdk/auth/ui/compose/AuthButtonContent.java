/*
 * Defers a call to AuthButtonKt.AuthButton until Compose invokes it with a Composer. It forwards
 * the modifier, text, content description, enabled flag, color and click callback captured at
 * construction.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import buttons.AuthButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthButtonContent implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final String contentDescription;
    public final boolean enabled;
    public final long color;
    public final Function0<Unit> onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public AuthButtonContent(Modifier modifier, String text, String contentDescription, boolean enabled, long color, Function0<Unit> onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        {
            // changedFlags reaches the call with bit 0 set, so 2 becomes 3, while defaultFlags is
            // passed unchanged; the second invoke argument is not used.
            AuthButtonKt.AuthButton(modifier, text, contentDescription, enabled, color, onClick, (Composer) p0, n_2.W(changedFlags | 1), defaultFlags);
        }
        return Unit.INSTANCE;
    }
}
