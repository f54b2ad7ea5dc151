/*
 * Turns each one-off effect of email confirmation into work outside the view model: run the
 * success callback, queue an alert notice on a channel, or open help for the email session type.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Effect
import ru.evtatia.sdk.two_fa.utils.FailureMapper

internal class EmailConfirmEffectHandler(
    private val onSuccess: () -> Unit,
    private val channel: Channel<NoticeMessage>,
    private val failureMapper: FailureMapper,
    private val onNavigateToHelp: (SessionType) -> Unit
) {

    suspend fun handle(effect: Effect) {
        when (effect) {
            is Effect.FinishWithSuccess -> onSuccess()
            is Effect.ShowFailure -> {
                val message = failureMapper.map(effect.failure, null)
                // Channel.send suspends while the channel cannot take the message, so handle must
                // be called from a coroutine.
                channel.send(NoticeMessage(Notice.Type.ALERT, message))
            }
            is Effect.NavigateToHelp -> onNavigateToHelp(SessionType.EMAIL)
        }
    }
}
