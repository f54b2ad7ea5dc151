package io.bidmachine.rendering.internal.meanbackground

/**
 * The size, in pixels, that a view's snapshot is scaled down to, and how its pixels are read.
 */
data class SamplingPlan(
    val width: Int,
    val height: Int,
    val pixelSource: PixelSource,
)
