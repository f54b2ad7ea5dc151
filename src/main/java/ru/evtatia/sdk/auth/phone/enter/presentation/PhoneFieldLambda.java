/*
 * Re-invokes PhoneEnterScreenKt2.PhoneInputField with the text, hint, modifier, affixes,
 * separator, enabled flag and change callback captured at construction. The composer comes from
 * the call, and the flags are derived from the stored changedFlags.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneFieldLambda implements Function2 {
    public final String text;
    public final String hint;
    public final Modifier modifier;
    public final String prefix;
    public final char separator;
    public final String suffix;
    public final boolean enabled;
    public final Function1 onValueChange;
    /**
     * changedFlags is the flag value recorded when this lambda was built. It is reused on every
     * invoke instead of the incoming integer.
     */
    public final int changedFlags;

    public PhoneFieldLambda(String text, String hint, Modifier modifier, String prefix, char separator, String suffix, boolean enabled, Function1 onValueChange, int changedFlags) {
        this.text = text;
        this.hint = hint;
        this.modifier = modifier;
        this.prefix = prefix;
        this.separator = separator;
        this.suffix = suffix;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 is forced on before passing through W. For example, stored flags 6 become 7 before
        // W is applied.
        int updatedFlags = androidx.compose.runtime.n_2.W(changedFlags | 1);
        PhoneEnterScreenKt2.PhoneInputField(this.text, hint, modifier, prefix, separator, suffix, this.enabled, onValueChange, composer, updatedFlags);
        return Unit.a;
    }
}
