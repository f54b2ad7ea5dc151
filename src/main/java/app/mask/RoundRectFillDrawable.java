/*
 * Paints its bounds as an anti-aliased rounded rectangle whose corner radius is half the bounds'
 * height, so a shape wider than tall gets fully round ends. The color lives in a FillState that
 * getConstantState returns, so drawables made from that state share the color but each gets its
 * own Paint.
 */
package app.mask;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectFillDrawable extends Drawable {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved edges.
     */
    public final Paint paint = new Paint(1);
    public final FillState constantState;

    public RoundRectFillDrawable(int color) {
        this.constantState = new FillState(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The radius is half the height: bounds 200 by 40 give a radius of 20, turning both short
        // sides into full semicircles.
        float height = getBounds().height() / 2.0f;
        this.paint.setColor(this.constantState.color);
        canvas.drawRoundRect(new RectF(getBounds()), height, height, this.paint);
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
    public final void setAlpha(int i) {
        // invalidateSelf asks the drawable's callback to redraw, so the new alpha shows without
        // waiting for another change.
        this.paint.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
