/*
 * Lays out the email-entry screen as a scrollable header-and-input column above a bottom action
 * button. Each edit is written into emailState and then forwarded to onEmailChange. contentState
 * supplies the error text and the progress and validity flags. When actionTextEnabled is set, the
 * button label comes from remoteConfig instead of local resources.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import android.support.v4.media.session.a_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttons.StyledButton
import inputs.TextInputView
import ru.evtatia.sdk.auth.phone.enter.presentation.x
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import com.jalrorel.game.free.superfarmers.R

/**
 * The caller owns emailState and contentState. This function only reads them, except for writing
 * emailState on each edit.
 */
@Composable
internal fun EmailEnterScreen(
    actionTextEnabled: Boolean,
    remoteConfig: RemoteConfig?,
    contentState: EmailEnterContentState,
    onActionClick: () -> Unit,
    config: Config,
    emailState: MutableState<String>,
    onEmailChange: (String) -> Unit,
    padding: PaddingValues
) {
    // The inner column's weight(1f) takes all the height the button leaves free, so the button
    // stays at the bottom while only the header and input scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        // Scrollable part with the header and the input field
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The header gets the same remote-text switch, actionTextEnabled and remoteConfig, as
            // the button below.
            showHeader(
                config,
                remoteConfig,
                actionTextEnabled
            )

            // The change lambda is remembered per onEmailChange, so a new one is built only when
            // that callback changes. It writes emailState before calling onEmailChange, so the
            // field shows the typed text whatever the callback does.
            TextInputView(
                emailState.value,
                remember(onEmailChange) { { text: String -> emailState.value = text; onEmailChange(text) } },
                Modifier.padding(
                    top = a_2.x(currentComposer).spaceM,
                    start = a_2.x(currentComposer).spaceM,
                    end = a_2.x(currentComposer).spaceM
                ),
                stringResource(id = R.string.auth_email_enter_input_hint),
                stringResource(id = R.string.auth_email_enter_input_label),
                contentState.error,
                null,
                !contentState.isProgress,
                null,
                null,
                null,
                null,
                true,
                0
            )
        }
        // The button gets isProgress and emailIsValid straight from contentState, and clicks go
        // directly to onActionClick.
        StyledButton(
            if (actionTextEnabled) {
                // If remote text is enabled but remoteConfig is null or has no text, orEmpty gives
                // an empty label rather than the local string.
                remoteConfig?.emailEnterActionText.orEmpty()
            } else {
                stringResource(id = R.string.auth_email_enter_action_text)
            },
            Modifier
                .padding(
                    top = a_2.x(currentComposer).spaceL,
                    bottom = a_2.x(currentComposer).spaceM,
                    start = a_2.x(currentComposer).spaceM,
                    end = a_2.x(currentComposer).spaceM
                )
                .fillMaxWidth(),
            contentState.isProgress,
            contentState.emailIsValid,
            onActionClick
        )
    }
}
