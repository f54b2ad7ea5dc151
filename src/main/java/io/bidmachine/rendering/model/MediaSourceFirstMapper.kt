/*
 * Turns a string into a nullable Int through StringNormalizer.parse.
 */
package io.bidmachine.rendering.model

import io.bidmachine.util.StringNormalizer

private object MediaSourceFirstMapper : (String) -> Int? {

    override fun invoke(str: String): Int? = StringNormalizer.parse(str)
}
