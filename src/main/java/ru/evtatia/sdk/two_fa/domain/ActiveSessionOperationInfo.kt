package ru.evtatia.sdk.two_fa.domain

/**
 * Object containing the operation information for current session of authentication.
 *
 * @param operationName The operation name.
 * @param operationKey The operation key.
 * @param amount The amount of operation.
 */
data class ActiveSessionOperationInfo(
    val operationName: String? = null,
    val operationKey: String? = null,
    val amount: Amount? = null
)
