/*
 * InfoState carrying the Failure of the accept step, which toString prints as AcceptFailure.
 */
package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure

internal data class AcceptFailureInfo(
    val failure: Failure,
) : InfoState() {
    override fun toString(): String = "AcceptFailure(failure=$failure)"
}
