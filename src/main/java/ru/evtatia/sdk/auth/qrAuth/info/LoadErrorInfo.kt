/*
 * InfoState carrying a Failure, which toString prints as LoadInfoError.
 */
package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure

internal data class LoadErrorInfo(
    val failure: Failure,
) : InfoState() {
    override fun toString(): String = "LoadInfoError(failure=$failure)"
}
