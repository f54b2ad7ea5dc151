package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.ui.platform.UriHandler
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpState

/**
 * Opens the help page when the given state is received.
 */
fun openConfirmationHelp(
    state: ConfirmationHelpState,
    uriHandler: UriHandler
    ) {
    // Every state opens the same page, CcpaAgreementState.helpUrl.
    uriHandler.openUri(CcpaAgreementState.helpUrl)
}
