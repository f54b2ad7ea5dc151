/*
 * Holds four collaborators behind suspend steps that lead from a view to the largest ad view's
 * bitmap, from a bitmap to a content rectangle, and from both to a colour integer.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View

internal class BackgroundPipeline(
    private val viewFinder: AdViewFinder,
    private val bitmapLoader: BitmapLoader,
    private val extractor: BackgroundExtractor,
    private val colorCalculator: ColorCalculator,
) {

    private suspend fun computeColor(bitmap: Bitmap, rect: Rect): Int {
        return colorCalculator.calculate(bitmap, rect)
    }

    private suspend fun sampleBitmap(bitmap: Bitmap): Rect? {
        return extractor.findContentRect(bitmap)
    }

    private suspend fun loadViewBitmap(view: View): Bitmap? {
        // The view passed in is not loaded itself; only the largest ad view found inside it is.
        return bitmapLoader.load(viewFinder.findLargestAdView(view))
    }
}
