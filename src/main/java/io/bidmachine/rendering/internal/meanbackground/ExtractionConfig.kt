package io.bidmachine.rendering.internal.meanbackground

import com.unity3d.coherence.e_2

/**
 * Holds the minimum content size, 35 px by default, which findContentRect passes to
 * samplingStrategy together with the bitmap's width and height.
 */
data class ExtractionConfig(
    val minContentDimensionPx: Int = 35,
    val samplingStrategy: e_2,
) {

    override fun toString(): String =
        "Config(minContentDimensionPx=$minContentDimensionPx, samplingStrategy=$samplingStrategy)"

}
