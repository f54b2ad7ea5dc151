/*
 * Success-screen state pairing a failure with the process type and access token it concerned.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

data class FailAccount(
    val processType: ProcessType,
    val accessToken: String,
    val failure: Failure
) : SuccessState()
