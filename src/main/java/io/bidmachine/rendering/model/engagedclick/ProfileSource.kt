/*
 * Lists profile sources, each paired with its lowercase string value.
 */
package io.bidmachine.rendering.model.engagedclick

enum class ProfileSource(val value: String) {
    BID_ATTR_13("bid_attr_13"),

    ADM_HINT("adm_hint"),

    NONE("none"),
}
