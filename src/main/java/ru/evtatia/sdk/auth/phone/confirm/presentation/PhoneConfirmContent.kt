/*
 * Draws the phone confirmation screen body for the current state inside a full-size Box padded by
 * the caller's PaddingValues. The empty state leaves the Box blank. The content state hands the
 * scroll state, process type and the action, retry and close callbacks unchanged to
 * PhoneConfirmScreenContent.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.t0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.evtatia.sdk.auth.api.ProcessType

internal class PhoneConfirmContent(
    private val state: PhoneConfirmComposableState,
    private val scrollState: t0_2,
    private val processType: ProcessType,
    private val onAction: (Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val onClose: () -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The padding is applied after fillMaxSize, so the content sits inside the insets the
        // caller passes.
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            when (state) {
                // nothing is drawn for this state
                is PhoneConfirmEmptyState -> Unit
                is PhoneConfirmContentState -> PhoneConfirmScreenContent(
                    scrollState,
                    state,
                    processType,
                    onAction,
                    onRetry,
                    onClose
                )
            }
        }
    }
}
