/*
 * Supplies the inner body of the rippled container as a two-argument composable lambda. It may
 * return early on its flags; otherwise it provides the two values built from r_2.a and q_2.a and
 * runs a keyed androidx.navigation.compose.r_2 lambda under them, passing the stored painter,
 * scope, slots and click handler.
 */
package ui.components;

import androidx.compose.foundation.layout.s0_2;
import androidx.compose.material.q_2;
import androidx.compose.material.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThemedContainerContent implements Function2 {
    public final long color;
    public final Function3 actions;
    public final Function3 content;
    public final Function0 onClick;
    public final Painter painter;
    /**
     * Holds the s0_2 receiver that RippledPainterContent got, not a padding value computed here.
     */
    public final s0_2 padding;

    public ThemedContainerContent(long color, Painter painter, s0_2 padding, Function3 content, Function3 actions, Function0 onClick) {
        this.color = color;
        this.painter = painter;
        this.padding = padding;
        this.content = content;
        this.actions = actions;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only bits 1 and 2 are tested: flags 2 allow an early return when x() is true, while
        // flags 3 or 0 always build the content.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            l_2 composerImpl = (l_2) composer;
            if (composerImpl.x()) {
                composerImpl.K();
                return Unit.INSTANCE;
            }
        }
        // Provide the content color and full alpha to the nested content
        h1_2[] providedValues = {r_2.a.a(new v_2(this.color)), q_2.a.a(1.0f)};

        // color is used only in the provided values and is not passed to r_2.
        n_2.b(providedValues, androidx.compose.runtime.internal.b_2.b(-167480938, new androidx.navigation.compose.r_2(this.painter, this.padding, this.content, this.actions, this.onClick, 1), composer), composer, 56);
        return Unit.INSTANCE;
    }
}
