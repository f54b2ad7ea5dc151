/*
 * InfoResult holding an info string, which toString prints as Content.
 */
package ru.evtatia.sdk.auth.qrAuth.info

internal data class ContentInfo(
    val info: String,
) : InfoResult() {
    override fun toString(): String = "Content(info=$info)"
}
