package io.bidmachine.rendering.model

/**
 * How a snapshot is judged broken: one colour covers it, its brightness hardly varies, or it has
 * almost no edges.
 */
enum class BrokenCreativeAlgorithmType {
    MajorColor,
    Variance,
    Laplacian,
}
