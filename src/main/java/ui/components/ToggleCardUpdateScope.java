/*
 * Captures the arguments of one AppUtils.TopBarWithDefaults call and replays it with the composer
 * given to invoke. Of the two stored flag words only changedFlags is altered, by setting bit 1 and
 * passing it through n_2.W; defaultFlags goes last, unchanged.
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

public final class ToggleCardUpdateScope implements Function2 {
    public final long backgroundColor;
    public final int changedFlags;
    /**
     * Unlike changedFlags, never modified before it reaches TopBarWithDefaults.
     */
    public final int defaultFlags;
    public final boolean enabled;
    public final long contentColor;
    public final Function3 leadingContent;
    public final Function0 onClick;
    public final Painter painter;
    public final Modifier modifier;
    public final Function3 trailingContent;

    /**
     * Parameter order differs from field declaration order; invoke reads fields by name, so only
     * this order matters to callers.
     */
    public ToggleCardUpdateScope(Modifier modifier, Painter painter, Function0 onClick, Function3 leadingContent, Function3 trailingContent, long backgroundColor, long contentColor, boolean enabled, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.painter = painter;
        this.onClick = onClick;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is unboxed and ignored, so it must be a non-null Integer or the call
     * never happens.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // Example: changedFlags 8 become 9, and changedFlags 9 stay 9.
        int updatedFlags = n_2.W(changedFlags | 1);
        AppUtils.TopBarWithDefaults(this.modifier, painter, onClick, leadingContent, trailingContent, backgroundColor, contentColor, enabled, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
