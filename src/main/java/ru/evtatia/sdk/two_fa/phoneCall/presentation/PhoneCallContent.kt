package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.TypographyProvider
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.form.CodeInput
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalyticsLogger
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallKeys
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.CodeErrorText
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.DescriptionText
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmDivider
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.TitleText
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.themeColor
import ru.evtatia.sdk.two_fa.utils.FailureMapper
import ru.evtatia.sdk.two_fa.utils.ResendTimer
import ru.evtatia.sdk.two_fa.utils.secondsUntil

/**
 * The phone-call confirmation: the code is told in a call. [onCloseClick] ends the confirmation
 * confirmed (the graph hands its onFinish here), [onHelpClick] is the back arrow (its onClose);
 * [onRestartFlow] opens the next way that the server allows.
 */
@Composable
internal fun PhoneCallContent(
    config: Config,
    phoneCallDependencies: PhoneCallDependencies,
    resourceProvider: FailureMapper,
    nextSessionType: SessionType,
    analyticsLogger: PhoneCallAnalyticsLogger?,
    onCloseClick: () -> Unit,
    onHelpClick: () -> Unit,
    onRestartFlow: (SessionType?) -> Unit
) {
    val store = viewModel(key = "PhoneCall") {
        PhoneCallKeys.store(config.processId, nextSessionType.takeIf { it != SessionType.UNKNOWN_ENUM }, phoneCallDependencies, analyticsLogger)
    }
    val notices = remember { Channel<NoticeMessage>(Channel.UNLIMITED) }
    val effectHandler = remember { PhoneCallEffectHandler(onCloseClick, onRestartFlow, notices, resourceProvider) }
    store.effects.observe { effectHandler.handle(it) }
    val state by store.states.collectAsState()
    val hostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(hostState)
    notices.observe { it.show(noticeService) }
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopAppBar(title = {}, navigationIcon = {
                IconButton(onClick = onHelpClick) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            })
        },
        snackbarHost = { NoticeHost(hostState, noticeService) },
        backgroundColor = themeColor(TypographyProvider.LocalColors.current.background.defaultColor)
    ) { padding ->
        val content = phoneCallModel(state, resourceProvider)
        if (content is Content) {
            ConfirmContent(Modifier.padding(padding), content, { store.actions.accept(PhoneCall.Action.CodeChanged(it)) }) {
                store.actions.accept(PhoneCall.Action.NextAvailableSession)
            }
        }
    }
}

@Composable
private fun ConfirmContent(modifier: Modifier, content: Content, onCodeChanged: (String) -> Unit, onRetry: () -> Unit) {
    val dimens = TypographyProvider.LocalDimens.current
    val toSms = content.nextAvailableSessionOptionType == SessionType.SMS
    Column(
        modifier.fillMaxSize().padding(horizontal = dimens.contentPadding.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            TitleText(stringResource(R.string.two_fa_phone_call_title))
            CodeInput(
                code = content.confirmCode,
                modifier = Modifier.padding(top = dimens.inputTopPadding.dp).testTag("PhoneCallTestTags.phoneCodeInput"),
                codeLength = content.codeLength,
                isEnabled = !content.isEnabledProgressIndicator,
                onCodeChange = onCodeChanged
            )
            DescriptionText(stringResource(R.string.two_fa_phone_call_confirm_description))
            CodeErrorText(content.failure)
        }
        ResendTimer(
            Modifier.fillMaxWidth().padding(bottom = dimens.contentPadding.dp).testTag("PhoneCallTestTags.getSmsButton"),
            if (toSms) R.string.two_fa_phone_call_confirm_retry_action_sms_text else R.string.two_fa_phone_call_confirm_retry_action_text,
            if (toSms) R.string.two_fa_phone_call_confirm_retry_timer_sms_text else R.string.two_fa_phone_call_confirm_retry_timer_text,
            secondsUntil(content.nextAvailableFrom),
            !content.isEnabledProgressIndicator,
            onRetry
        )
    }
    SmsConfirmDivider(content.isEnabledProgressIndicator)
}

/** The store's state as the screen shows it: a wrong code's text tells the attempts left. */
private fun phoneCallModel(state: PhoneCall.State, failureMapper: FailureMapper): PhoneCallState? = when (state) {
    is PhoneCall.State.Content -> Content(
        state.code, state.session.codeLength, state.session.attemptsLeft, false, state.session.nextAvailableFrom, state.nextSessionType, null
    )
    is PhoneCall.State.Confirm -> Content(
        state.code, state.session.codeLength, state.session.attemptsLeft, true, state.session.nextAvailableFrom, state.nextSessionType, null
    )
    is PhoneCall.State.Error -> Content(
        state.code, state.session.codeLength, state.session.attemptsLeft, false, state.session.nextAvailableFrom, state.nextSessionType,
        failureMapper.map(state.failure, state.session.attemptsLeft)
    )
    else -> null
}
