/*
 * InfoState holding an info string, which toString prints as LoadInfoSuccess.
 */
package ru.evtatia.sdk.auth.qrAuth.info

internal data class LoadSuccessInfo(
    val info: String,
) : InfoState() {
    override fun toString(): String = "LoadInfoSuccess(info=$info)"
}
