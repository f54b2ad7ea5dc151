package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.rendering.internal.ComponentContext

/**
 * Builds a BitmapLoader from a SamplingPlan made of the owner's dimension range bounds and the
 * default pixel-source mode, plus ComponentContext and the handler of the owner's lazily created
 * scale object.
 */
internal class ExtractionExecutorFactory(
    private val owner: SnapshotFactory,
) : () -> BitmapLoader {

    override fun invoke(): BitmapLoader {
        val dimensionRange = owner.settings.dimensionsRangePx
        // With the default range 200..512, this takes 200, and the next line takes 512.
        val maxSamplingRatio = dimensionRange.first
        val minSamplingRatio = dimensionRange.last
        val samplingPolicy = PixelSource.MODE_DEFAULT
        val samplingPlan = SamplingPlan(maxSamplingRatio, minSamplingRatio, samplingPolicy)
        return BitmapLoader(samplingPlan, ComponentContext, owner.scaleLazy.value.handler)
    }

}
