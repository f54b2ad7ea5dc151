/*
 * Stores the arguments for one of two text composables in shared fields and replays them when
 * Compose invokes it with a Composer. Each constructor sets kind together with the runtime types
 * it puts into the Object-typed fields. invoke casts those fields back according to kind, so the
 * casts match as long as kind is set only by the constructors.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.i0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.text.HtmlTextKt;

public final class AuthTextContent implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final String title;
    /**
     * Holds a String subtitle for kind 0 or an i0_2 value for kind 1.
     */
    public final Object subtitleOrStyle;
    public final Object listOrOnChange;
    public final boolean enabled;
    /**
     * Holds a Function0 click callback for kind 0 or an Integer maxLines for kind 1.
     */
    public final Object onClickOrMaxLines;
    public final int changedFlags;
    public final int defaultFlags;

    public AuthTextContent(Modifier modifier, String title, String subtitle,  List<String> options,  Function0<Unit> onClick,  boolean isEnabled, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.title = title;
        this.subtitleOrStyle = subtitle;
        this.listOrOnChange = options;
        this.onClickOrMaxLines = onClick;
        this.enabled = isEnabled;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    public AuthTextContent(Modifier modifier, String title, i0_2 style,  Function1<? super String, Unit> onChange,  boolean enabled,  Integer maxLines, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.title = title;
        this.subtitleOrStyle = style;
        this.listOrOnChange = onChange;
        this.enabled = enabled;
        this.onClickOrMaxLines = maxLines;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                // Kind 0 passes the subtitle, options list and click callback to a_2.g, with bit 0
                // of changedFlags set and defaultFlags left as is.
                android.support.v4.media.session.a_2.g(modifier, title, (String) subtitleOrStyle, (List) listOrOnChange, (Function0) onClickOrMaxLines, enabled, (Composer) p0, n_2.W(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Unlike kind 0, changedFlags goes in unchanged as an argument before the
                // Composer, and bit 0 is set on defaultFlags instead, so defaultFlags 2 arrives as
                // 3.
                HtmlTextKt.HtmlTextBody(modifier, title, (i0_2) subtitleOrStyle, (Function1) listOrOnChange, enabled, (Integer) onClickOrMaxLines, changedFlags, (Composer) p0, n_2.W(defaultFlags | 1));
                return Unit.INSTANCE;
            }
        }

    }
}
