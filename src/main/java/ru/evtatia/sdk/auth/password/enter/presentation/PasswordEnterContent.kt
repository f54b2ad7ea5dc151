/*
 * Builds the password entry screen in Compose. It shows a title, an optional warning, an optional
 * account card, a masked single-line password field, an optional forgot-password link and a bottom
 * action button. Each edit is written into the caller-owned passwordState and then forwarded
 * through onPasswordChange. The continue button reads passwordState when it is clicked and passes
 * that text to onContinue. Progress, error text and button enablement are read from the
 * PasswordEnterState snapshot. The title and warning texts are chosen from processType,
 * productType and remoteConfig.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import android.support.v4.media.session.a_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.utils.ErrorTextResolver

import button.ActionButton
import textfield.TextInputField
import com.jalrorel.game.free.superfarmers.R

/**
 * All inputs are fixed constructor values; passwordState is owned by the caller and is both read
 * as the field's value and written on every edit.
 */
class PasswordEnterContent(
    private val state: PasswordEnterState,
    private val onContinue: (String) -> Unit,
    private val processType: ProcessType,
    private val productType: Config.ProductType?,
    private val remoteConfig: RemoteConfig?,
    private val forceLogin: Boolean,
    private val account: Account?,
    private val onPasswordChange: (String) -> Unit,
    private val onForgotPasswordClick: () -> Unit,
    private val showServices: Boolean,
    private val passwordState: MutableState<String>,
    private val errorTextResolver: ErrorTextResolver
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The inner column takes all the height left after the button through weight(1f), so the
        // button stays at the bottom while the form above it scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Scrollable form above the action button
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = a_2.x().e),
                    text = when {
                        // The change-password check comes first, so with CHANGE_PASSWORD the
                        // account title is shown even when productType is WEBBANKIR.
                        processType == ProcessType.CHANGE_PASSWORD -> stringResource(R.string.auth_password_enter_account_title)
                        // For WEBBANKIR the title comes from remote config; a null config or a
                        // null value gives an empty string, not the default resource title.
                        productType == Config.ProductType.WEBBANKIR -> remoteConfig?.passwordEnterScreenTitle ?: ""
                        else -> stringResource(R.string.auth_password_enter_title)
                    },
                    style = a_2.B().f,
                )

                // The warning line is left out entirely in the change-password flow.
                if (processType != ProcessType.CHANGE_PASSWORD) {
                    Text(
                        modifier = Modifier
                            .padding(
                                start = a_2.x().e,
                                top = a_2.x().c,
                                end = a_2.x().e,
                                bottom = a_2.x().g
                            ),
                        text = when (productType) {
                            Config.ProductType.WEBBANKIR -> when {
                                // forceLogin selects the force-login warning instead of the
                                // regular one; either remote text becomes empty when remoteConfig
                                // is null.
                                forceLogin -> remoteConfig?.passwordEnterScreenForceLoginWarning ?: ""
                                else -> remoteConfig?.passwordEnterScreenWarning ?: ""
                            }
                            else -> stringResource(R.string.auth_password_enter_warning_text)
                        },
                        style = a_2.B().k.copy(color = a_2.w().a.b),
                    )
                }

                // The account card is drawn only when an account is given; with showServices false
                // its services are replaced by an empty list.
                account?.also {
                    a_2.g(
                        title = it.title,
                        logoUrl = it.logoUrl,
                        services = if (showServices) it.services else listOf()
                    )
                }

                TextInputField(
                    value = passwordState.value,
                    onValueChange = remember(onPasswordChange) {
                        { text: String ->
                            passwordState.value = text
                            // The shared state is set before the callback runs, so
                            // onPasswordChange sees the same text the field will show. Keying
                            // remember on onPasswordChange rebuilds this lambda only when that
                            // callback changes.
                            onPasswordChange(text)
                        }
                    },
                    modifier = Modifier
                        .padding(start = a_2.x().e, top = a_2.x().e, end = a_2.x().e),
                    label = stringResource(R.string.auth_password_enter_input_label),
                    error = state.error?.let {
                        // Only the two invalid-password failures produce field error text, each
                        // passing its attemptsLeft count. Any other failure, or no failure at all,
                        // leaves the field without an error.
                        when (val featureError = it.error) {
                            is ErrorInvalidPassword ->
                                it.errorText(featureError.attemptsLeft, errorTextResolver)
                            is ErrorInvalidPasswordOrAccount ->
                                it.errorText(featureError.attemptsLeft, errorTextResolver)
                            else -> null
                        }
                    },
                    enabled = !state.isProgress,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password
                    ),
                    singleLine = true
                )

                // The link shows when remoteConfig is null or its flag is anything but false, so
                // only an explicit false hides it. Clicks are disabled while progress is shown.
                if (remoteConfig?.restorePasswordEnabled != false) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = a_2.x().e, vertical = a_2.x().b)
                            .clickable(
                                enabled = !state.isProgress,
                                role = Role.Button,
                                onClick = onForgotPasswordClick
                            ),
                        text = stringResource(R.string.auth_password_enter_forgot_button),
                        color = a_2.w().c.h.g,
                        style = a_2.B().l,
                    )
                }
            }

            // Enablement follows state.password, while the click sends passwordState.value as read
            // at click time. The remembered click lambda is rebuilt only when onContinue changes,
            // and the loading indicator mirrors isProgress.
            ActionButton(
                modifier = Modifier
                    .padding(
                        start = a_2.x().e,
                        top = a_2.x().f,
                        end = a_2.x().e,
                        bottom = a_2.x().e
                    )
                    .fillMaxWidth(),
                text = stringResource(R.string.auth_password_enter_action_text),
                loading = state.isProgress,
                enabled = state.password.isNotEmpty(),
                onClick = remember(onContinue) { { onContinue(passwordState.value) } }
            )
        }
    }

}
