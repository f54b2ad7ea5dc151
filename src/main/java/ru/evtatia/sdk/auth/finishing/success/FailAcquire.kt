/*
 * Success-screen state carrying only the failure from loading the acquire process.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.model.Failure

data class FailAcquire(val failure: Failure) : SuccessState()
