/*
 * InfoState holding a process id, printed by the generated data-class toString.
 */
package ru.evtatia.sdk.auth.qrAuth.info

internal data class LoadInfo(
    val processId: String,
) : InfoState()
