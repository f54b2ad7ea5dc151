/*
 * View state for a failed first load, where the title may be absent.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

internal data class InitialError(
    val titleText: String?,
    val subtitleText: String,
    val actionText: String,
    val onAction: () -> Unit
) : ViewState
