/*
 * InfoState carrying the Failure of the accept step, which toString prints as AcceptError.
 */
package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure

internal data class AcceptErrorInfo(
    val failure: Failure,
) : InfoState() {
    override fun toString(): String = "AcceptError(failure=$failure)"
}
