/*
 * Builds the passport screen body rather than drawing it. It returns a composable lambda that the
 * caller invokes with padding values; the lambda applies that padding through a Box and then picks
 * one view based on the type of state. The state and all callbacks are captured when
 * PassportScreen is called, so a new state needs a new call.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Screen content placed inside the scaffold padding; shows loading, profile or error depending on [state].
 */
internal fun PassportScreen(
    state: PassportAction,
    items: List<PassportItem>,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onSubmit: () -> Unit,
    onForgotPassword: () -> Unit,
    onAction: (PassportItem, PassportProfileAction) -> Unit,
    onRetry: () -> Unit
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(modifier = Modifier.padding(paddingValues)) {
        // The ContentState branch receives the items list and every callback except onRetry, which
        // only the error branch uses. LoadingState shows just a spacer block.
        when (state) {
            is LoadingState -> ShowSpacerBlock()
            is ContentState -> ShowPassportProfile(
                state,
                items,
                onBack,
                onClose,
                onSubmit,
                onForgotPassword,
                onAction = onAction
            )
            is ErrorState -> ShowRetryButton(failure = state.failure, onClick = onRetry)
        }
    }
}
