/*
 * Captures every argument of one AppUtils.TopBar call so the call can be run again later with a
 * new composer. invoke ignores its incoming flags and rebuilds them from the stored ones, then
 * forwards the stored values unchanged.
 */
package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilledCardUpdateScope implements Function2 {
    public final long backgroundColor;
    public final boolean enabled;
    public final long contentColor;
    public final Function0 onClick;
    public final Function3 content;
    public final Function3 trailingContent;
    public final Painter painter;
    /**
     * Flags given when the instance was made; invoke sets bit 1 on them before use.
     */
    public final int changedFlags;
    public final Modifier modifier;

    public FilledCardUpdateScope(Modifier modifier, Painter painter, Function0 onClick, Function3 content, Function3 trailingContent, long backgroundColor, long contentColor, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.painter = painter;
        this.onClick = onClick;
        this.content = content;
        this.trailingContent = trailingContent;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is unboxed and discarded, so it must be a non-null Integer or the cast
     * throws.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // Example: stored flags 6 become 7 and stored flags 7 stay 7 before n_2.W is applied.
        int updatedFlags = n_2.W(this.changedFlags | 1);
        AppUtils.TopBar(this.modifier, this.painter, this.onClick, this.content, this.trailingContent, this.backgroundColor, this.contentColor, this.enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
