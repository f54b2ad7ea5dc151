package io.bidmachine.rendering.internal.meanbackground

import com.unity3d.coherence.e_2

/**
 * Carries the maximum offset and the maximum sample size in pixels together with a sampling
 * strategy.
 */
data class OffsetSamplingConfig(
    val maxOffsetPx: Int,
    val maxSampleSizePx: Int,
    val samplingStrategy: e_2,
) {

    override fun toString(): String =
        "Config(maxOffsetPx=$maxOffsetPx, maxSampleSizePx=$maxSampleSizePx, samplingStrategy=$samplingStrategy)"

}
