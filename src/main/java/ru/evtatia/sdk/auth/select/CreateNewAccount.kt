/*
 * Event carrying a new-account request; CreateNewAccountAction reads processType to pick its
 * branch.
 */
package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.ProcessType

internal data class CreateNewAccount(
    val processId: String,
    val prefilledEmail: String?,
    val addToBackStack: Boolean,
    @JvmField val processType: ProcessType
) : SelectEvent()
