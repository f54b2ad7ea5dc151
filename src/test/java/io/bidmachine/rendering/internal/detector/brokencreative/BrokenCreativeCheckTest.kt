/*
 * Runs BrokenCreativeCheckTask on a blank white bitmap and on a patterned one, for three algorithm
 * types. It checks that the blank one is flagged as broken and the patterned one is not, at every
 * listed threshold. The NATIVE graphics mode gives the Bitmap calls real pixel storage.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import android.graphics.Bitmap
import android.graphics.Color
import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.BrokenCreativeAlgorithm
import io.bidmachine.rendering.model.BrokenCreativeAlgorithmType
import io.bidmachine.rendering.model.BrokenCreativeCheckResult
import io.bidmachine.rendering.model.BrokenCreativeSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrokenCreativeCheckTest {

    /**
     * The result is read right after execute(), so the callback must have run by then; otherwise
     * the !! throws. The result must carry the same settings object the algorithm was built from.
     */
    private fun check(bitmap: Bitmap, type: BrokenCreativeAlgorithmType, algorithm: Int, threshold: Float): Boolean {
        var result: BrokenCreativeCheckResult? = null
        val settings = BrokenCreativeSettings(type, threshold)
        BrokenCreativeCheckTask(BrokenCreativeAlgorithm(settings, algorithm), bitmap) { _: Any?, r: Any? ->
            result = r as BrokenCreativeCheckResult?
        }.execute()
        assertEquals(settings, result!!.sample)
        return result!!.isBroken
    }

    @Test
    fun blankSnapshotIsBrokenAndDrawnOneIsNot() {
        val blank = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val colors = intArrayOf(Color.BLACK, Color.YELLOW, Color.BLUE, Color.RED)
        val drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply {
            // The color index is (x/4 + y/4) % 4, which gives diagonal bands of 4×4 cells. For
            // example, x=5, y=9 gives 1+2=3, which is RED. The most common color, YELLOW, covers
            // 26 of the 100 cells, or 26%. The blank bitmap is 100% white.
            for (x in 0 until 40) for (y in 0 until 40) setPixel(x, y, colors[(x / 4 + y / 4) % 4])
        }
        // MajorColor runs at both 0.9 and 0.4. Each type is paired with its own algorithm number:
        // 0, 1 or 2.
        val checks = listOf(
            Triple(BrokenCreativeAlgorithmType.Variance, 0, 5f),
            Triple(BrokenCreativeAlgorithmType.MajorColor, 1, 0.9f),
            Triple(BrokenCreativeAlgorithmType.MajorColor, 1, 0.4f),
            Triple(BrokenCreativeAlgorithmType.Laplacian, 2, 0.05f),
        )
        for ((type, algorithm, threshold) in checks) {
            // The message names the type and the threshold, so a failure points to its case.
            assertEquals("$type $threshold blank", true, check(blank, type, algorithm, threshold))
            assertEquals("$type $threshold drawn", false, check(drawn, type, algorithm, threshold))
        }
    }
}
