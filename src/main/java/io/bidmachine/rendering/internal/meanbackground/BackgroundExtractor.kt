/*
 * Finds the bounding box of content in a bitmap by scanning inward from each edge until a pixel's
 * red, green and blue distance from a configured background color exceeds a tolerance.
 * findContentRect reads the pixels once and runs the top and bottom scans concurrently. It then
 * runs the left and right scans concurrently, limited to the rows between the found top and
 * bottom. Each scan is a findEdge call over the same pixel array, which takes the background color
 * and tolerance from the DetectorConfig wrapped in detector. The rectangle is returned only if
 * both of its sides reach a minimum size computed from the extraction config.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Rect
import app.bridge2.TaggedAdapter
import io.bidmachine.rendering.internal.ComponentContext
import io.bidmachine.util.ColorUtils
import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt
import kotlin.ranges.IntRange
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class BackgroundExtractor(
    context: CoroutineContext,
    val config: ExtractionConfig,
    val detector: TaggedAdapter,
    val sampler: PixelSource,
) {

    /**
     * Used both by withContext and by every async scan, so all scans run with the component
     * context element added.
     */
    val context = context + ComponentContext.contextElement()

    /**
     * Finds the bounds of the content that differs from the background color,
     * or returns null when no bounds are found or they are smaller than the minimum content size.
     */
    suspend fun findContentRect(bitmap: Bitmap): Rect? {
        val bitmapRect = Rect(0, 0, bitmap.width, bitmap.height)
        return withContext(context) {
            // findEdge indexes this array row by row, using the bitmap width as the stride.
            val pixels = sampler.readPixels(bitmap, bitmapRect)
            val hasAlpha = bitmap.hasAlpha()
            val horizontalEdges = listOf(Side.Top, Side.Bottom)
            val firstPassResult = horizontalEdges
                .map { side -> async(context) { findEdge(side, bitmapRect, pixels, hasAlpha, null) } }
                .awaitAll()
                .filterNotNull()

            // If no row differs from the background, both scans return null, and the whole search
            // returns null.
            if (firstPassResult.size != horizontalEdges.size) {
                return@withContext null
            }

            val verticalEdges = listOf(Side.Left, Side.Right)
            val secondPassResult = verticalEdges
                .map { side ->
                    val contentScope = firstPassResult[0]..firstPassResult[1]
                    async(context) { findEdge(side, bitmapRect, pixels, hasAlpha, contentScope) }
                }
                .awaitAll()
                .filterNotNull()

            if (secondPassResult.size != verticalEdges.size) {
                return@withContext null
            }

            val minContentSize = config.samplingStrategy.c(
                bitmapRect.width(),
                bitmapRect.height(),
                config.minContentDimensionPx
            )

            // Edges are inclusive indices, so one is added to get Rect's exclusive right and
            // bottom; for example, left 5, top 10, right 94 and bottom 39 give a 90 by 30 rect.
            val contentRect = Rect(
                secondPassResult[0],
                firstPassResult[0],
                secondPassResult[1] + 1,
                firstPassResult[1] + 1
            )

            if (contentRect.width() >= minContentSize && contentRect.height() >= minContentSize) {
                contentRect
            } else {
                null
            }
        }
    }

    /**
     * Scans lines starting from [side] and returns the index of the first line
     * that holds a pixel whose color distance from the background color exceeds the tolerance.
     */
    fun findEdge(
        side: Side,
        rectCenter: Rect,
        pixels: IntArray,
        hasAlpha: Boolean,
        ranges: IntRange?,
    ): Int? {
        // heightScope is the scan direction (columns for Left and Right, rows for Top and Bottom)
        // and widthScope is the cross line; ranges only narrows Left and Right.
        val (heightScope, widthScope) = when (side) {
            Side.Left -> (rectCenter.left until rectCenter.right) to (ranges
                ?: (rectCenter.top until rectCenter.bottom))

            Side.Top -> (rectCenter.top until rectCenter.bottom) to (
                rectCenter.left until rectCenter.right
            )

            Side.Right -> (rectCenter.right - 1 downTo rectCenter.left) to (ranges
                ?: (rectCenter.top until rectCenter.bottom))

            Side.Bottom -> (rectCenter.bottom - 1 downTo rectCenter.top) to (
                rectCenter.left until rectCenter.right
            )
        }

        val pixelStride = rectCenter.width()
        for (heightIdx in heightScope) {
            for (widthIdx in widthScope) {
                val (column, row) = if (side.orientation == Orientation.Horizontal) {
                    heightIdx to widthIdx
                } else {
                    widthIdx to heightIdx
                }

                // Offsets are measured from rectCenter's corner, so pixels must hold exactly its
                // width times its height values.
                val pixelOffset = (row - rectCenter.top) * pixelStride
                val pixel = column - rectCenter.left
                val pixelRef = pixel + pixelOffset

                val pixel1 = pixels[pixelRef]
                val detector = detector.delegate as DetectorConfig
                // A null background color throws here.
                val backgroundColor = detector.backgroundColor!!
                val red = ColorUtils.red(pixel1) - ColorUtils.red(backgroundColor)
                val green = ColorUtils.green(pixel1) - ColorUtils.green(backgroundColor)
                val blue = ColorUtils.blue(pixel1) - ColorUtils.blue(backgroundColor)
                // This is the Euclidean distance over red, green and blue only; alpha is not
                // compared.
                if (sqrt(red * red + green * green + blue * blue) > detector.tolerance) {
                    return heightIdx
                }
            }
        }

        return null
    }

}
