/*
 * Custom view that draws a filled, anti-aliased circle in one color. The constructor's int
 * argument becomes the radius. The center is computed once at construction from strokeWidth plus
 * radius, so a later setStrokeWidth changes the measured size but not where the circle is drawn.
 */
package app.spay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class CircleView extends View {

    public final float center;
    public int radius;
    public int strokeWidth;
    public final Paint paint;

    public CircleView(Context context, int strokeWidth2, int color) {
        super(context);
        context.getClass();
        this.radius = 10;
        this.paint = new Paint();
        this.radius = strokeWidth2;
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
        this.center = (float) (this.strokeWidth / 2 + strokeWidth2);
    }

    public final int getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        super.onDraw(canvas);
        canvas.drawCircle(this.center, this.center, (float) this.radius, this.paint);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Square size is diameter plus stroke width; for example, radius 10 and stroke 4 give a 24
        // by 24 view.
        int i3 = (this.radius * 2) + this.strokeWidth;
        setMeasuredDimension(i3, i3);
    }

    public final void setStrokeWidth(int i) {
        this.strokeWidth = i;
    }
}
