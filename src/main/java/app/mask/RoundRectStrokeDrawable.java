/*
 * Draws an anti-aliased outline of a rounded rectangle inside the drawable's bounds, using a fixed
 * stroke width and corner radius. The constructor builds the stroke Paint once, and draw applies
 * the color from the StrokeState on every call. getConstantState returns that StrokeState, whose
 * newDrawable builds an outline with the same values and a new Paint.
 */
package app.mask;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectStrokeDrawable
        extends Drawable {
    public final float cornerRadius;
    public final StrokeState constantState;
    public final Paint paint;
    public final float strokeWidth;

    /**
     * The parameter r is the stroke width. It is kept here and in StrokeState, so copies made from
     * the state get the same width.
     */
    public RoundRectStrokeDrawable(int color, float r,
            float cornerRadius) {
        this.strokeWidth = r;
        this.cornerRadius = cornerRadius;
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        this.paint = paint;
        this.constantState = new StrokeState(color, r, cornerRadius);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.paint.setColor(this.constantState.color);
        RectF rectF = new RectF(getBounds());
        float f = this.strokeWidth;
        // Each edge moves in by the full stroke width, and the stroke is centred on the path. For
        // bounds 0..100 and width 4, the path runs at 4..96 and the line covers 2..6 and 94..98,
        // so it stays inside the bounds.
        rectF.set(new RectF(rectF.left + f, rectF.top + f,
                rectF.right - f, rectF.bottom - f));
        float f2 = this.cornerRadius;
        canvas.drawRoundRect(rectF, f2, f2, this.paint);
    }

    @Override
    public final ConstantState getConstantState() {
        return this.constantState;
    }

    @Override
    public final int getOpacity() {
        return -1;
    }

    @Override
    public final void setAlpha(int alpha) {
        Paint paint = this.paint;
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        Paint paint = this.paint;
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
