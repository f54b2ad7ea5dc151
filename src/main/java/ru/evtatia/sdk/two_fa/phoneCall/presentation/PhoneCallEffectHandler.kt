/*
 * Turns each phone-call effect into an outward action. A successful confirmation and a request for
 * the next session go to callbacks supplied by the owner, and failures become alert notices sent
 * on a channel.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.utils.FailureMapper

internal class PhoneCallEffectHandler(
    private val onConfirmSuccess: () -> Unit,
    private val onOpenSession: (SessionType?) -> Unit,
    private val noticeChannel: Channel<NoticeMessage>,
    private val failureMapper: FailureMapper
) {
    suspend fun handle(effect: PhoneCall.Effect) {
        when (effect) {
            is PhoneCall.Effect.ConfirmPhoneCallSuccess -> {
                onConfirmSuccess.invoke()
            }

            is PhoneCall.Effect.OpenNextAvailableSession -> {
                // The next session type may be null and is passed to the callback unchanged.
                onOpenSession.invoke(effect.nextSessionType)
            }

            is PhoneCall.Effect.ShowFailure -> {
                // Channel send suspends while the channel cannot take the message, so handle may
                // not return until a reader receives it. The failure text is mapped with null as
                // the mapper's second argument.
                noticeChannel.send(
                    NoticeMessage(
                        Notice.Type.ALERT,
                        failureMapper.map(effect.failure, null)
                    )
                )
            }
        }
    }
}
