/*
 * Reads the overlay switch, three theme colors and the display density once at construction.
 * compositeOverlay then changes a color only when overlays are on and the color matches the
 * surface color, blending in the overlay color by an amount set by the elevation.
 */
package ui.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.b_2;

import com.fasterxml.jackson.annotation.g0_2;
import com.jalrorel.game.free.superfarmers.R;

import ru.evtatia.sdk.yoopinning.m_2;

/**
 * A color overlay that is applied to the surface color of a component to show the
 * amount of elevation.
 */
public final class ElevationOverlay {
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;
    /**
     * Rounds to 5; it is passed with the accent color to the accent blending step.
     */
    public static final int ELEVATION_FACTOR = (int) Math.round(5.1000000000000005);

    public ElevationOverlay(Context context) {
        enabled = g0_2.K(context, false, R.attr.elevationOverlayEnabled);
        overlayColor = m_2.o(context, R.attr.elevationOverlayColor, 0);
        accentColor = m_2.o(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = m_2.o(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }

    public int compositeOverlay(float elevation, int backgroundColor) {
        int backgroundA;
        // Other colors are returned untouched, so only surfaces get the elevation tint.
        if (!enabled || b_2.f(backgroundColor, 255) != surfaceColor) {
            return backgroundColor;
        }
        // Overlay alpha grows logarithmically with the elevation in dp, capped at 1.
        float alpha;
        if (density <= 0.0f || elevation <= 0.0f) {
            alpha = 0.0f;
        } else {
            // Elevation arrives in pixels: for example, 8 px at density 2 is 4 dp, which gives 4.5
            // × ln 5 + 2 ≈ 9.24 and an alpha of about 0.092.
            float elevationDp = elevation / density;
            float alphaValue = 4.5f * ((float) Math.log1p(elevationDp)) + 2.0f;
            alpha = Math.min(alphaValue / 100.0f, 1.0f);
        }
        // The original alpha is saved before the color is rewritten, then passed to the final
        // call.
        backgroundA = Color.alpha(backgroundColor);
        backgroundColor = m_2.s(alpha, b_2.f(backgroundColor, 255), overlayColor);
        if (alpha > 0.0f && accentColor != 0) {
            backgroundColor = b_2.c(
                    b_2.f(accentColor, ELEVATION_FACTOR),
                    backgroundColor);
        }
        return b_2.f(backgroundColor, backgroundA);
    }


}
