/*
 * Draws the email confirmation screen for one ConfirmScreenState inside a box that fills the
 * available space, inset by the caller's padding. An EmptyState draws nothing. A ContentState is
 * handed, together with the progress flag, the remote and product configuration, the process type
 * and all user callbacks, to EmailConfirmContent. The class keeps no state of its own. The state
 * and progress are fixed at construction, so showing a change needs a new instance.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType

class EmailConfirmScreen2(
    private val state: ConfirmScreenState,
    private val isProgress: Boolean,
    private val remoteConfig: RemoteConfig,
    private val processType: ProcessType,
    private val productType: Config.ProductType,
    private val onBack: () -> Unit,
    private val onConfirmCode: (code: String) -> Unit,
    private val onEmailChange: (email: String) -> Unit,
    private val onClose: () -> Unit,
    private val onRetry: () -> Unit,
    private val onResend: () -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding comes after fillMaxSize, so the box takes the full area and its content sits
        // inside the insets.
        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            when (state) {
                // Nothing is drawn for this state
                is EmptyState -> Unit
                is ContentState -> EmailConfirmContent(
                    state = state,
                    isProgress = isProgress,
                    remoteConfig = remoteConfig,
                    processType = processType,
                    productType = productType,
                    onBack = onBack,
                    onConfirmCode = onConfirmCode,
                    onEmailChange = onEmailChange,
                    onClose = onClose,
                    onRetry = onRetry,
                    onResend = onResend
                )
            }
        }
    }
}
