/*
 * Wraps a themed container in a colored ripple as the body of a three-argument composable lambda.
 * invoke settles the changed flags for the receiver scope and may return early; otherwise it
 * passes RippleType.Colored and a keyed ThemedContainerContent lambda to
 * ButtonComposables.WithRipple.
 */
package ui.components;

import androidx.compose.foundation.layout.s0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.graphics.painter.Painter;

import ripple.ButtonComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.guiCompose.theme.RippleType;

public final class RippledPainterContent implements Function3 {
    public final long color;
    public final Painter painter;
    public final Function3 leading;
    public final Function3 trailing;
    public final Function0 onClick;

    public RippledPainterContent(long color, Painter painter, Function3 leading, Function3 trailing, Function0 onClick) {
        this.color = color;
        this.painter = painter;
        this.leading = leading;
        this.trailing = trailing;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        s0_2 scope = (s0_2) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        scope.getClass();
        // When the caller left the scope's state open, ask the composer whether it changed
        int changed = (intValue & 6) == 0 ? intValue | (((l_2) composer).f(scope) ? 4 : 2) : intValue;
        // Mask 19 keeps bits 16, 2 and 1: with incoming flags 16, f false gives 18 and the
        // early-return test runs, while f true gives 20, which masks to 16 and never takes the
        // early return.
        if ((changed & 19) == 18) {
            l_2 composerImpl = (l_2) composer;
            if (composerImpl.x()) {
                composerImpl.K();
                return Unit.INSTANCE;
            }
        }
        // The receiver scope becomes ThemedContainerContent's padding argument, and leading and
        // trailing become its content and actions.
        ButtonComposables.WithRipple(RippleType.Colored, androidx.compose.runtime.internal.b_2.b(188857558, new ThemedContainerContent(this.color, this.painter, scope, this.leading, this.trailing, this.onClick), composer), composer, 48);
        return Unit.INSTANCE;
    }
}
