/*
 * InfoResult carrying a Failure, printed by the generated data-class toString.
 */
package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ErrorInfo(
    val failure: Failure,
) : InfoResult()
