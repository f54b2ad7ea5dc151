/*
 * Request to load an acquire process identified by its type and id.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.ProcessType

data class LoadAcquire(val processType: ProcessType, val processId: String) : SuccessState()
