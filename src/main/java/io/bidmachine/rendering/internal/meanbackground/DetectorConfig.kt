package io.bidmachine.rendering.internal.meanbackground

/**
 * Holds the detection thresholds; findEdge requires backgroundColor to be non-null and treats
 * tolerance as the largest allowed red, green and blue distance from it.
 */
data class DetectorConfig(
    val backgroundColor: Int?,
    val alphaThreshold: Float,
    val tolerance: Float,
    val brightnessThreshold: Float,
) {

    override fun toString(): String =
        "Config(backgroundColor=$backgroundColor, alphaThreshold=$alphaThreshold, tolerance=$tolerance, " +
            "brightnessThreshold=$brightnessThreshold)"

}
