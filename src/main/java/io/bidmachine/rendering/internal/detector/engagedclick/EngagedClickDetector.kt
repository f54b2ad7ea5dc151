/*
 * Produces sampled bitmaps of a view through a BitmapLoader that runs on the handler of a lazily
 * created executor. It scores how much two such bitmaps differ. Each bitmap is reduced to an 8×8
 * grid of mean luminance values. The score is the fraction of cells whose means differ by more
 * than a fixed threshold, from 0 for identical to 1 for fully different. The executor and the
 * loader are created on first use.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.graphics.Bitmap
import android.view.View
import io.bidmachine.rendering.internal.ComponentContext
import io.bidmachine.rendering.internal.meanbackground.BitmapLoader
import io.bidmachine.rendering.internal.meanbackground.PixelSource
import io.bidmachine.rendering.internal.meanbackground.SamplingPlan
import io.bidmachine.rendering.model.engagedclick.EngagedClickEvent
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * Captures view bitmaps and scores the visual difference between two of them by comparing their luminance signatures.
 */
internal class EngagedClickDetector(event: EngagedClickEvent) {

    /**
     * The sample size sets both sampling dimensions and falls back to 128 when the score config or
     * its sample size is absent.
     */
    private val threshold = event.scoreConfig?.sampleSize ?: 128

    private val taskManager by lazy(EngagedClickTaskManagerFactory)

    private val pipeline by lazy {
        BitmapLoader(
            SamplingPlan(threshold, threshold, PixelSource.MODE_DEFAULT),
            ComponentContext,
            taskManager.handler
        )
    }

    suspend fun detectClick(view: View): Bitmap? = pipeline.load(view)

    /**
     * Returns the normalised visual difference between two bitmaps (0 = identical, 1 = fully different).
     * The score is based on the fraction of [GRID_CELLS] spatial grid cells whose luminance differs
     * by more than [LUMINANCE_THRESHOLD] between the two images.
     */
    suspend fun compareBitmaps(beforeClick: Bitmap, afterClick: Bitmap): Double =
        withContext(ComponentContext.dispatcher()) {
            val sigBefore = computeSignature(beforeClick)
            val sigAfter = computeSignature(afterClick)
            var differingCells = 0
            // For example, 16 of 64 differing cells give a score of 0.25; a difference exactly
            // equal to the threshold does not count.
            repeat(GRID_CELLS) { i ->
                if (abs(sigBefore[i] - sigAfter[i]) > LUMINANCE_THRESHOLD) differingCells++
            }
            differingCells.toDouble() / GRID_CELLS
        }

    companion object {
        private const val GRID_CELLS = 64 // 8 × 8 grid over the bitmap
        private const val LUMINANCE_THRESHOLD = 0.015686275f // minimum per-cell luminance difference

        private fun computeSignature(bitmap: Bitmap): FloatArray {
            val w = bitmap.width
            val h = bitmap.height
            val result = FloatArray(GRID_CELLS)
            // An empty bitmap yields an all-zero signature, so two empty bitmaps score 0.
            if (w <= 0 || h <= 0) return result
            // The stride equals the width, so the pixel array is tightly packed row by row.
            val rowStride = w
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, rowStride, 0, 0, w, h)
            val accum = FloatArray(GRID_CELLS)
            val count = IntArray(GRID_CELLS)
            for (y in 0 until h) {
                // Integer division maps every row into 0..7; with h = 100, y = 12 gives row 0 and
                // y = 13 gives row 1.
                val row = y * 8 / h
                val rowBase = y * rowStride
                for (x in 0 until w) {
                    val col = x * 8 / w
                    val pixel = pixels[rowBase + x]
                    // Alpha is ignored, and only the RGB channels contribute.
                    val r = (pixel shr 16) and 0xFF
                    val g = (pixel shr 8) and 0xFF
                    val b = pixel and 0xFF
                    // This uses BT.601 luma weights, scaled to 0..1 so that cell means are
                    // comparable with the threshold.
                    accum[row * 8 + col] += (0.299f * r + 0.587f * g + 0.114f * b) / 255f
                    count[row * 8 + col]++
                }
            }
            // In bitmaps narrower or shorter than 8 pixels some cells receive no pixels and stay
            // at 0; for example, a width of 4 fills only columns 0, 2, 4 and 6.
            repeat(GRID_CELLS) { i ->
                result[i] = if (count[i] > 0) accum[i] / count[i] else 0f
            }
            return result
        }
    }
}
