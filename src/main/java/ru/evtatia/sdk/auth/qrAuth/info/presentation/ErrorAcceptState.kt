/*
 * State holding a failure text; toString labels it ErrorAccept.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

data class ErrorAcceptState(
    val failure: String
) : InfoFeature {
    override fun toString(): String = "ErrorAccept(failure=$failure)"
}
