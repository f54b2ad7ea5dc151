/*
 * State holding a failure text; toString labels it ErrorInfo.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

data class ErrorInfoState(
    val failure: String
) : InfoFeature {
    override fun toString(): String = "ErrorInfo(failure=$failure)"
}
