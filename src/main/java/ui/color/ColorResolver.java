/*
 * Resolves an Android color resource against the context's current theme and converts it to a
 * Compose color packed as a long, through a shared singleton.
 */
package ui.color;

import android.content.Context;

import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

public final class ColorResolver {
    public static final ColorResolver INSTANCE = new ColorResolver();

    public final long resolveColorLong(@NotNull Context context, int i) {
        return ColorKt.Color(context.getResources().getColor(i, context.getTheme()));
    }
}
