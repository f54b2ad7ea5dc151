/*
 * Stores the arguments of one AppUtils.TopBarAction call so it can be run again with a new
 * composer. The incoming flags are unboxed and thrown away; the stored changedFlags, with bit 1
 * set and passed through n_2.W, go to the call instead.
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

public final class TitleCardUpdateScope implements Function2 {
    public final long backgroundColor;
    public final int changedFlags;
    public final long contentColor;
    public final Function3 content;
    /**
     * Passed as the third argument, after title and modifier.
     */
    public final Painter icon;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String title;

    public TitleCardUpdateScope(String title, Modifier modifier, Painter icon, Function0 onClick, Function3 content, long backgroundColor, long contentColor, int changedFlags) {
        this.title = title;
        this.modifier = modifier;
        this.icon = icon;
        this.onClick = onClick;
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
    }

    /**
     * A null or non-Integer second argument throws before TopBarAction runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // Example: changedFlags 4 become 5, and an odd value such as 5 is left unchanged.
        int updatedFlags = n_2.W(changedFlags | 1);
        AppUtils.TopBarAction(title, this.modifier, this.icon, this.onClick, this.content, backgroundColor, contentColor, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
