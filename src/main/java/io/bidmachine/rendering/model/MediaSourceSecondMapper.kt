/*
 * Turns a string into a nullable color Int through ColorUtils.parseColor.
 */
package io.bidmachine.rendering.model

import io.bidmachine.util.ColorUtils

private object MediaSourceSecondMapper : (String) -> Int? {

    override fun invoke(str: String): Int? = ColorUtils.parseColor(str)
}
