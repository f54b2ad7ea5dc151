/*
 * Holds a fill color so the framework can rebuild a rounded fill drawable from it; each
 * newDrawable call returns a fresh RoundRectFillDrawable with that color.
 */
package app.mask;

import android.graphics.drawable.Drawable;

public final class FillState extends Drawable.ConstantState {
    public final int color;

    public FillState(int color) {
        this.color = color;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new RoundRectFillDrawable(this.color);
    }
}
