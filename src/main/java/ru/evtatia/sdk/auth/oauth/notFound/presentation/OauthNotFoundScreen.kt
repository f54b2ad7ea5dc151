/*
 * Composable screen for an OAuth sign-in whose account is not connected. A scrollable area holds a
 * title, an optional service badge and an explanatory text, and two full-width buttons sit below
 * it. Each text takes a remote config value when present and otherwise a string resource; the
 * title and subtitle resources are formatted with the service name. Button spinners and enabled
 * flags come from the UI state, so while one action shows progress the other button is disabled.
 * Clicks go straight to the retry and login callbacks.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import android.support.v4.media.session.a_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.util2.AppUtils
import com.fasterxml.jackson.annotation.g0_2
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.two_fa.net.NetUtils

@Composable
internal fun OauthNotFoundScreen(
    paddingValues: PaddingValues,
    remoteConfig: RemoteConfig?,
    uiState: OauthNotFoundContent,
    onRetryClick: () -> Unit,
    onLoginClick: () -> Unit,
    serviceNameProvider: ErrorMapper,
    error: ErrorOauthAccountNotConnected
) {
    // The outer column fills the screen inside the given padding; the inner column takes weight 1,
    // so the buttons stay at the bottom however long the text is.
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // Scrollable content above the action buttons
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            val serviceName = serviceNameProvider.getServiceName(error.service)
            // Only SBER, ESIA and VK have logos; any other provider yields null, which hides the
            // badge below.
            val iconResource: Int? = when (error.service) {
                OauthServiceProvider.SBER -> R.drawable.ic_sber_logo
                OauthServiceProvider.ESIA -> R.drawable.ic_esia_logo
                OauthServiceProvider.VK -> R.drawable.ic_vk_logo
                else -> null
            }

            // A remote title replaces the whole resource string, so it is shown as is, without the
            // service name inserted.
            Text(
                modifier = Modifier.padding(horizontal = a_2.x().spacing),
                text = remoteConfig?.oauthNotFoundTitle
                    ?: stringResource(R.string.auth_oauth_not_found_title, serviceName),
                style = a_2.B().title
            )

            if (iconResource != null) {
                // Receives the service name, then the phone, else the email, else empty text, plus
                // the logo resource; the other arguments are fixed values.
                NetUtils.showTagButton(
                    serviceName,
                    error.phone ?: error.email ?: "",
                    Modifier.padding(top = a_2.x().spacing),
                    null,
                    false,
                    g0_2.I(iconResource),
                    false,
                    null,
                    IconShapeType.CIRCLE
                )
            }

            // As with the title, a remote subtitle is used verbatim, while the fallback resource
            // is formatted with the service name.
            Text(
                modifier = Modifier.padding(
                    start = a_2.x().spacing,
                    top = a_2.x().spacing,
                    end = a_2.x().spacing
                ),
                text = remoteConfig?.oauthNotFoundText
                    ?: stringResource(R.string.auth_oauth_not_found_subtitle, serviceName),
                style = a_2.B().body.copy(color = a_2.w().text.secondary)
            )
        }

        // The primary button shows a spinner during registration and is disabled during login; its
        // click calls onRetryClick.
        AppUtils.StyledButton(
            modifier = Modifier
                .padding(start = a_2.x().spacing, end = a_2.x().spacing, bottom = a_2.x().spacing)
                .fillMaxWidth(),
            text = remoteConfig?.oauthNotFoundEnrollmentTitle
                ?: stringResource(R.string.auth_oauth_not_found_action_text),
            showProgress = uiState.isRegistrationProgress,
            isEnabled = !uiState.isLoginProgress,
            onClick = onRetryClick
        )
        // Mirror of the primary button: a spinner during login and disabled during registration,
        // so neither can be pressed while the other shows progress.
        AppUtils.StyledOutlinedButton(
            modifier = Modifier
                .padding(start = a_2.x().spacing, end = a_2.x().spacing, bottom = a_2.x().spacing)
                .fillMaxWidth(),
            text = remoteConfig?.oauthNotFoundLoginTitle
                ?: stringResource(R.string.auth_oauth_not_found_secondary_action_text),
            showProgress = uiState.isLoginProgress,
            isEnabled = !uiState.isRegistrationProgress,
            onClick = onLoginClick
        )
    }
}
