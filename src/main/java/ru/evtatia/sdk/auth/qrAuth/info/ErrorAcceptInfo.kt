/*
 * InfoResult carrying a Failure, which toString prints as ErrorAccept.
 */
package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ErrorAcceptInfo(
    val failure: Failure,
) : InfoResult() {
    override fun toString(): String = "ErrorAccept(failure=$failure)"
}
