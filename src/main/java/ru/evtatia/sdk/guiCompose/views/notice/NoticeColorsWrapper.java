/*
 * Function2 that re-invokes NoticeKt.NoticeContent with the stored colors and three color values,
 * using the Composer it is called with.
 */
package ru.evtatia.sdk.guiCompose.views.notice;

import androidx.compose.material.z0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoticeColorsWrapper implements Function2 {
    public final z0_2 $colors;
    public final int $$changed;
    public final long $backgroundColor;
    public final long $iconColor;
    public final long $textColor;

    /**
     * Argument order differs from field order: j is the text color, j2 the background and j3 the
     * icon color.
     */
    public NoticeColorsWrapper(z0_2 colors, long j, long j2, long j3, int i) {
        this.$colors = colors;
        this.$textColor = j;
        this.$backgroundColor = j2;
        this.$iconColor = j3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The integer argument is unused; $$changed gets bit 1 ORed in and goes through n_2.W.
        NoticeKt.NoticeContent(this.$colors, this.$textColor, this.$backgroundColor, this.$iconColor, composer, n_2.W(this.$$changed | 1));
        return Unit.a;
    }
}
