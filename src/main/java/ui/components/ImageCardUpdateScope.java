/*
 * Keeps the arguments of one AppUtils.TitledTopBar call and replays that call with whatever
 * composer invoke receives. Two flag words are stored: only changedFlags is altered before the
 * call, while defaultFlags passes through as is.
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

public final class ImageCardUpdateScope implements Function2 {
    public final long backgroundColor;
    public final int changedFlags;
    /**
     * Passed as the last argument of TitledTopBar exactly as given to the constructor.
     */
    public final int defaultFlags;
    public final long contentColor;
    public final Function3 content;
    public final Function0 onClick;
    public final Painter painter;
    public final Modifier modifier;
    public final String title;

    public ImageCardUpdateScope(String title, Modifier modifier, Painter painter, Function0 onClick, Function3 content, long backgroundColor, long contentColor, int changedFlags, int defaultFlags) {
        this.title = title;
        this.modifier = modifier;
        this.painter = painter;
        this.onClick = onClick;
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The incoming flags are unboxed and dropped; a null or non-Integer second argument throws
     * before TitledTopBar runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // Setting bit 1 is idempotent: changedFlags 0 becomes 1 and 1 stays 1, then n_2.W maps the
        // result.
        int updatedFlags = n_2.W(changedFlags | 1);
        Modifier modifier = this.modifier;
        Function3 content = this.content;
        int i = this.defaultFlags;
        AppUtils.TitledTopBar(title, modifier, painter, onClick, content, backgroundColor, contentColor, composer, updatedFlags, i);
        return Unit.INSTANCE;
    }
}
