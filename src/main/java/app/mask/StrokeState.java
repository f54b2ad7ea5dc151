/*
 * Carries the color, the stroke width r and the corner radius of a rounded outline so the
 * framework can recreate it; newDrawable passes all three back to RoundRectStrokeDrawable's
 * constructor in that order.
 */
package app.mask;

import android.graphics.drawable.Drawable;

public final class StrokeState extends Drawable.ConstantState {
    public final int color;
    public final float r;
    public final float cornerRadius;

    public StrokeState(int color, float r, float cornerRadius) {
        this.color = color;
        this.r = r;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new RoundRectStrokeDrawable(this.color, this.r, this.cornerRadius);
    }
}
