/*
 * Pairs an integer mode tag with three shared constants for modes 0, 1 and 2, and copies a bitmap
 * rectangle into a packed ARGB int array.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class PixelSource {

    public static final PixelSource MODE_SOFTWARE = new PixelSource(0);
    public static final PixelSource MODE_HARDWARE = new PixelSource(1);
    public static final PixelSource MODE_DEFAULT = new PixelSource(2);

    public final int mode;

    public PixelSource(int mode) {
        this.mode = mode;
    }

    /**
     * The stride is the rectangle width, so row r of the rectangle starts at index r * width; a
     * rectangle outside the bitmap makes getPixels throw.
     */
    public static int[] readPixels(Bitmap bitmap, Rect rect) {
        final int[] pixels = new int[rect.width() * rect.height()];
        bitmap.getPixels(pixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height());
        return pixels;
    }
}
