/*
 * InfoState carrying a Failure, which toString prints as LoadInfoFailure.
 */
package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure

internal data class LoadFailureInfo(
    val failure: Failure,
) : InfoState() {
    override fun toString(): String = "LoadInfoFailure(failure=$failure)"
}
