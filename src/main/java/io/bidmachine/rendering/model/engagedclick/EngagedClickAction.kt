/*
 * Lists engaged-click actions, each paired with its lowercase string value.
 */
package io.bidmachine.rendering.model.engagedclick

enum class EngagedClickAction(val value: String) {
    EXPAND("expand"),

    COLLAPSE("collapse"),

    VISUAL_DIFF("visual_diff"),
}
