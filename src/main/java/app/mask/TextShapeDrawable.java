/*
 * Draws one line of text centred in the drawable's bounds, cutting it with an ellipsis at the end
 * when it is wider than the bounds. The inherited ShapeDrawable paint is made transparent, so
 * super.draw leaves no visible fill behind the text. The intrinsic size of -1 makes the drawable
 * take whatever bounds its host gives it.
 */
package app.mask;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextShapeDrawable extends ShapeDrawable {
    public final CharSequence text;
    public final TextPaint textPaint;

    public TextShapeDrawable(CharSequence charSequence, float textSize, Integer num,
            Typeface typeface) {
        this.text = charSequence;
        TextPaint textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // Without a color the text is opaque black, the value of Color.BLACK.
        textPaint.setColor(num != null ? num.intValue() : -16777216);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
        this.textPaint = textPaint;
        // Color 0 is fully transparent, so the shape that super.draw paints with this paint does
        // not show.
        getPaint().setColor(0);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        CharSequence charSequence = this.text;
        // Null or empty text skips the text step entirely, leaving only the transparent shape.
        if (charSequence != null && charSequence.length() != 0) {
            int save = canvas.save();
            // Moving the origin to the bounds' top-left lets the text be placed in local
            // coordinates, and restoreToCount with the saved count undoes the shift.
            canvas.translate(getBounds().left, getBounds().top);
            int width = getBounds().width();
            int height = getBounds().height();
            float f = (float) width;
            TextPaint textPaint = this.textPaint;
            float descent = textPaint.descent();
            // The text is ellipsized to the bounds' width in pixels, and text that already fits
            // comes back whole.
            CharSequence ellipsize = TextUtils.ellipsize(charSequence, textPaint, f, TextUtils.TruncateAt.END);
            // X is half the width because the paint aligns text at its centre. The baseline is
            // half the height minus the midpoint of ascent and descent: with ascent -30, descent 8
            // and height 100, that gives 50 + 11 = 61.
            canvas.drawText(ellipsize, 0, ellipsize.length(), f / 2.0f,
                    (((float) height) / 2.0f) - ((descent + textPaint.ascent()) / 2.0f), textPaint);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return -1;
    }

    @Override
    public final int getIntrinsicWidth() {
        return -1;
    }
}
