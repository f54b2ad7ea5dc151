/*
 * Error-screen state: the button labelled actionText runs onAction, and the title may be absent.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

internal data class InitialError(
    val failureTitle: String?,
    val failureDescription: String,
    val actionText: String,
    val onAction: () -> Unit
) : PhoneCallState
