/*
 * Success-screen state holding the next step of an auth process.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.AuthProcess

data class NextStep(val process: AuthProcess) : SuccessState()
