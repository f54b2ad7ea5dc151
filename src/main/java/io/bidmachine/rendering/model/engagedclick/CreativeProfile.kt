/*
 * Lists creative profiles, each paired with its lowercase snake_case string value.
 */
package io.bidmachine.rendering.model.engagedclick

enum class CreativeProfile(val value: String) {
    PLAYABLE("playable"),
    LIKELY_PLAYABLE("likely_playable"),
    INTERACTIVE_HTML("interactive_html"),
    REGULAR("regular"),
}
