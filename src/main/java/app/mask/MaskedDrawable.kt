/*
 * Clips a wrapped drawable to a caller-drawn mask. Each bounds change allocates a layer bitmap and
 * a mask bitmap of that size, and the mask function paints the mask once. Each draw renders the
 * drawable into the layer, keeps only masked pixels, then copies the result out with this
 * drawable's alpha and filter.
 */
package app.mask

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A [drawable] saved to an intermediate bitmap then pasted through a mask defined by [maskFunction]
 */
class MaskedDrawable(private val drawable: Drawable, private val maskFunction: (Canvas) -> Unit) : Drawable() {
    private var layerBitmap: Bitmap? = null
    private val maskPaint = Paint().apply {
        isAntiAlias = true
        // DST_IN scales the layer's pixels by the mask's alpha, so opaque mask areas show the
        // drawable and transparent ones erase it.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val layerPaint = Paint().apply {
        isAntiAlias = true
    }
    private var maskBitmap: Bitmap? = null

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        layerPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        layerPaint.colorFilter = colorFilter
    }

    override fun draw(canvas: Canvas) {
        layerBitmap?.let { layer ->
            val layerCanvas = Canvas(layer)
            // With a transparent source, DST_IN multiplies every pixel by zero alpha, wiping the
            // previous frame before redrawing.
            layerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.DST_IN)
            drawable.draw(layerCanvas)
            layerCanvas.drawBitmap(checkNotNull(maskBitmap), 0f, 0f, maskPaint)
            canvas.drawBitmap(layer, 0f, 0f, layerPaint)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val width = bounds.width()
        val height = bounds.height()
        layerBitmap?.recycle()
        layerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        maskBitmap?.recycle()
        // The mask starts as a same-sized blank bitmap that maskFunction then paints.
        maskBitmap = layerBitmap?.let { Bitmap.createScaledBitmap(it, width, height, true) }
        maskFunction(Canvas(checkNotNull(maskBitmap)))
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // The wrapped drawable receives the same bounds whether or not they changed.
        drawable.setBounds(left, top, right, bottom)
    }

    override fun getIntrinsicWidth() = drawable.intrinsicWidth
    override fun getIntrinsicHeight() = drawable.intrinsicHeight
}
