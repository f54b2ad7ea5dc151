/*
 * Renders the phone-entry body inside a centered Box padded by the given PaddingValues. All data
 * and callbacks are captured at construction. invoke picks the UI by the type of viewState:
 * EnterPhoneContent shows PhoneEnterScreen with every captured value passed through, while
 * PhoneEnterLoadingState leaves the padded Box empty.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType

internal class PhoneEnterContent(
    private val viewState: EnterPhoneState,
    private val config: Config,
    private val processType: ProcessType,
    private val oauthLinkStatus: OauthResult.OauthLinkStatus,
    private val linkPending: Boolean,
    private val onBackClick: () -> Unit,
    private val onPhoneChanged: (String) -> Unit,
    private val onContinueClick: () -> Unit,
    private val onCountrySelected: (String) -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // No other view state type is handled here, so each viewState draws either the phone
            // screen or nothing.
            when (viewState) {
                is EnterPhoneContent -> PhoneEnterScreen(
                    state = viewState,
                    config = config,
                    processType = processType,
                    oauthLinkStatus = oauthLinkStatus,
                    linkPending = linkPending,
                    onBackClick = onBackClick,
                    onPhoneChanged = onPhoneChanged,
                    onContinueClick = onContinueClick,
                    onCountrySelected = onCountrySelected
                )

                is PhoneEnterLoadingState -> Unit
            }
        }
    }
}
