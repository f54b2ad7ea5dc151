/*
 * Success-screen state holding the failure that ended an acquire attempt.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ErrorAcquire(val failure: Failure) : AcquireResult()
