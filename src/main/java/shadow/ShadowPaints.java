/*
 * Holds a Path, four Paints and three int values that applyColor computes from one base color. The
 * constructor sets black as the base, makes a fully transparent clear paint, and builds a dithered
 * fill paint that a second paint copies.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.b_2;

public final class ShadowPaints {
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint ambientPaint = new Paint();
    public final Paint blurPaint;
    public final Paint keyPaint;
    public int ambientAlpha;
    public int keyAlpha;
    public int spotAlpha;

    public static final int[] ambientColors = new int[3];
    public static final float[] ambientPositions = {0,.5f,1};
    public static final int[] spotColors = new int[4];
    public static final float[] spotPositions = {0,0,.5f,1};

    public ShadowPaints() {
        // Runs before blurPaint exists. This works because applyColor touches only ambientPaint
        // and the int fields, and ambientPaint is set by its field initializer before the
        // constructor body runs.
        applyColor(0xFF000000);
        clearPaint.setColor(0x00000000);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy constructor carries over the dither flag and FILL style, so keyPaint must be
        // built after those are set on blurPaint.
        keyPaint = new Paint(blurPaint);
    }

    // Derives the shadow colors from the base color at fixed alpha levels.
    public void applyColor(int color) {
        ambientAlpha = b_2.f(color, 68);
        spotAlpha = b_2.f(color, 20);
        keyAlpha = b_2.f(color, 0);
        ambientPaint.setColor(ambientAlpha);
    }
}
