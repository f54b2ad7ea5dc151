/*
 * Renders the failure screen body inside the given padding. The failure content view, with its
 * support and close callbacks, is drawn only when the state is Content.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import components.FailureContentView

/**
 * Ui content for failure screen
 *
 */
@Composable
internal fun FailureComposable(
    paddingValues: PaddingValues,
    state: Failure,
    onSupport: () -> Unit,
    onClose: () -> Unit,
) {
    Box(modifier = Modifier.padding(paddingValues)) {
        // Any other Failure state leaves the padded box empty.
        if (state is Content) {
            FailureContentView(state, onSupport, onClose)
        }
    }
}
