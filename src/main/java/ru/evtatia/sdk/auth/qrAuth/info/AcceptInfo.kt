/*
 * InfoState that holds a process id and prints itself as Accept.
 */
package ru.evtatia.sdk.auth.qrAuth.info

internal data class AcceptInfo(
    val processId: String,
) : InfoState() {
    override fun toString(): String = "Accept(processId=$processId)"
}
