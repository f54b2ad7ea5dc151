/*
 * Confirm event with an accepted code plus its process id and type.
 */
package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.ProcessType

internal data class CodeValid(
    val value: String,
    val processId: String,
    val processType: ProcessType
) : ConfirmEvent()
