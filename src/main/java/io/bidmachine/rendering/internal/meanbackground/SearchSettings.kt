package io.bidmachine.rendering.internal.meanbackground

import kotlin.ranges.IntRange

/**
 * Groups the default search tuning: a 200..512 px dimension range, offset and sample-size caps of
 * 5 and 25 px, a 1..8 px sample-step range, and the detector alpha, tolerance and brightness
 * thresholds; toString prints every field under the label Config.
 */
internal data class SearchSettings(
    val dimensionsRangePx: IntRange = 200..512,
    val maxOffsetPx: Int = 5,
    val maxSampleSizePx: Int = 25,
    val sampleStepRangePx: IntRange = 1..8,
    val detectorAlphaThreshold: Float = 0.01f,
    val detectorTolerance: Float = 0.02f,
    val detectorBrightnessThreshold: Float = 0.04f,
) {

    override fun toString(): String =
        "Config(dimensionsRangePx=$dimensionsRangePx, maxOffsetPx=$maxOffsetPx, " +
            "maxSampleSizePx=$maxSampleSizePx, sampleStepRangePx=$sampleStepRangePx, " +
            "detectorAlphaThreshold=$detectorAlphaThreshold, detectorTolerance=$detectorTolerance, " +
            "detectorBrightnessThreshold=$detectorBrightnessThreshold)"

}
