/*
 * Holds the e-mail-code screen and the mapping that feeds it. emailConfirmModel turns a store
 * state into a ViewState: a Content state keeps the typed code, the e-mail and the next resend
 * time. An Error state adds failureMapper's text for the failure and the session's attempts left.
 * Every state other than Content, Confirm and Error maps to null. EmailConfirmScreen draws the
 * form only for Content, so any other value shows just the top bar with back. Notices arrive
 * through the channel, and all user input leaves through the callbacks.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.TypographyProvider
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.CodeErrorText
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.DescriptionText
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmDivider
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.TitleText
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.themeColor
import ru.evtatia.sdk.two_fa.utils.FailureMapper
import ru.evtatia.sdk.two_fa.utils.ResendTimer
import ru.evtatia.sdk.two_fa.utils.secondsUntil

/** The e-mail-code screen: the code field, Confirm (enabled once the code is whole), the resend timer and help. */
@Composable
internal fun EmailConfirmScreen(
    state: ViewState?,
    notices: ReceiveChannel<NoticeMessage>,
    onBack: () -> Unit,
    onHelpClick: () -> Unit,
    onCodeChange: (String) -> Unit,
    onConfirmClick: () -> Unit,
    onResendClick: () -> Unit,
) {
    // Remembering the host state keeps the snackbar queue across recompositions, and the notice
    // service is built on that host.
    val hostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(hostState)
    // Each message received from the channel is shown once through the notice service.
    notices.observe { it.show(noticeService) }
    // imePadding lifts the content above the software keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopAppBar(title = {}, navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            }, actions = {
                if (state is Content) IconButton(onClick = onHelpClick) { Icon(Icons.Filled.Info, contentDescription = null) }
            })
        },
        snackbarHost = { NoticeHost(hostState, noticeService) },
        backgroundColor = themeColor(TypographyProvider.LocalColors.current.background.defaultColor)
    ) { padding ->
        if (state is Content) {
            // The dimensions are read once and used for every padding in the form.
            val dimens = TypographyProvider.LocalDimens.current
            // SpaceBetween keeps the code form at the top and the resend timer at the bottom.
            Column(
                Modifier.fillMaxSize().padding(padding).padding(horizontal = dimens.contentPadding.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The inner column groups the title, description, field, error text and Confirm
                // button so they stay together at the top.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The title text is fixed and does not depend on the state.
                    TitleText(stringResource(R.string.two_fa_email_confirm_title))
                    // The e-mail from the session tells the user where the code was sent.
                    DescriptionText(state.email)
                    // The field is disabled while the progress flag is set, and the NumberPassword
                    // keyboard hides the typed digits.
                    OutlinedTextField(
                        state.confirmCode, onCodeChange,
                        Modifier.fillMaxWidth().padding(top = dimens.inputTopPadding.dp).testTag("EmailConfirmTestTags.codeInput"),
                        enabled = !state.isEnabledProgressIndicator,
                        label = { Text(stringResource(R.string.two_fa_email_confirm_input_label)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true
                    )
                    // CodeErrorText receives the mapped failure text, which is null when there is
                    // no error.
                    CodeErrorText(state.failure)
                    // The button is enabled only by isConfirmEnabled, which emailConfirmModel
                    // derives from the store state.
                    Button(onConfirmClick, Modifier.fillMaxWidth().padding(top = dimens.inputTopPadding.dp), enabled = state.isConfirmEnabled) {
                        Text(stringResource(R.string.two_fa_email_confirm_confirm_text))
                    }
                }
                // secondsUntil gives the remaining wait before nextAvailableFrom, and the resend
                // action is blocked while the progress flag is set.
                ResendTimer(
                    Modifier.fillMaxWidth().padding(bottom = dimens.contentPadding.dp),
                    R.string.two_fa_email_confirm_retry_action_text,
                    R.string.two_fa_email_confirm_retry_timer_text,
                    secondsUntil(state.nextAvailableFrom),
                    !state.isEnabledProgressIndicator,
                    onResendClick
                )
            }
            // The divider is drawn after the column inside the Scaffold content and takes the
            // progress flag.
            SmsConfirmDivider(state.isEnabledProgressIndicator)
        }
    }
}

/** The store's state as the screen shows it: a wrong code's text tells the attempts left. */
internal fun emailConfirmModel(state: EmailConfirm.State, failureMapper: FailureMapper): ViewState? = when (state) {
    is EmailConfirm.State.Content ->
        Content(state.confirmCode, state.session.email, state.session.nextAvailableFrom, state.enableConfirmAction, false, null)
    is EmailConfirm.State.Confirm ->
        Content(state.confirmCode, state.session.email, state.session.nextAvailableFrom, true, true, null)
    is EmailConfirm.State.Error -> Content(
        state.confirmCode, state.session.email, state.session.nextAvailableFrom, false, false,
        failureMapper.map(state.failure, state.session.attemptsLeft)
    )
    else -> null
}
