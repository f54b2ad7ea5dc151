/*
 * Routes SMS confirmation effects: success and help go to the supplied callbacks, and failures
 * become alert notices sent into the notice channel.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.utils.FailureMapper

class SmsConfirmEffectHandler(
    private val onSuccess: () -> Unit,
    private val noticeChannel: Channel<NoticeMessage>,
    private val failureMapper: FailureMapper,
    private val onShowHelp: (SessionType) -> Unit
) {

    /**
     * Used as an expression, the when must cover every effect; a failure suspends on send until
     * the channel accepts it, and help always passes the SMS session type.
     */
    suspend operator fun invoke(effect: SmsConfirm.Effect): Unit = when (effect) {
        is SmsConfirm.Effect.ConfirmSmsSuccess -> onSuccess()
        is SmsConfirm.Effect.ShowFailure -> noticeChannel.send(
            NoticeMessage(
                Notice.Type.ALERT,
                failureMapper.map(effect.failure, null)
            )
        )

        is SmsConfirm.Effect.ShowHelp -> onShowHelp(SessionType.SMS)
    }
}
