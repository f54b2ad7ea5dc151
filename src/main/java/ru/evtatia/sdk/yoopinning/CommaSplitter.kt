/*
 * Splits on every comma without trimming, so an empty input yields one empty string.
 */
package ru.evtatia.sdk.yoopinning

internal object CommaSplitter : (String) -> List<String> {

    override fun invoke(value: String): List<String> {
        return value.split(",")
    }
}
