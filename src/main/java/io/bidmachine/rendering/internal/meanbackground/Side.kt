package io.bidmachine.rendering.internal.meanbackground

/**
 * Names the four bitmap edges: Left and Right scan columns (Horizontal), while Top and Bottom scan
 * rows (Vertical).
 */
enum class Side(val orientation: Orientation) {
    Left(orientation = Orientation.Horizontal),
    Top(orientation = Orientation.Vertical),
    Right(orientation = Orientation.Horizontal),
    Bottom(orientation = Orientation.Vertical),
}
