package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalyticsLogger
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallKeys
import ru.evtatia.sdk.two_fa.utils.FailureMapper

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
    PhoneCallScreen(
        phoneCallModel(state, resourceProvider), notices,
        onBack = onHelpClick,
        onRetry = { store.actions.accept(PhoneCall.Action.NextAvailableSession) },
        onCodeChanged = { store.actions.accept(PhoneCall.Action.CodeChanged(it)) }
    )
}

/** The screen's state before the call's session has started. */
internal object PhoneCallInitModel : PhoneCallState

/** The store's state as the screen shows it: a wrong code's text tells the attempts left. */
private fun phoneCallModel(state: PhoneCall.State, failureMapper: FailureMapper): PhoneCallState = when (state) {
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
    else -> PhoneCallInitModel
}
