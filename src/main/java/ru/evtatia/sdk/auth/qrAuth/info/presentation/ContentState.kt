/*
 * State holding the loaded info text; toString labels it Content.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

data class ContentState(
    val info: String
) : InfoFeature {
    override fun toString(): String = "Content(info=$info)"
}
