/*
 * Turns each entry-point effect into a UI action. A navigation effect passes its available session
 * options to onConfirmation, and a failure effect is sent to the notice channel as an ALERT.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.utils.FailureMapper

internal suspend fun EffectHandler(effect: EntryPoint.Effect, noticeSend: SendChannel<NoticeMessage>, failureMapper: FailureMapper, onConfirmation: (List<AuthTypeState>) -> Unit) {
    when (effect) {
        is EntryPoint.Effect.NavigateToConfirmation -> {
            onConfirmation(effect.availableSessionOptions)
        }
        is EntryPoint.Effect.ShowFailure -> {
            // send suspends while the channel cannot accept the message, so this handler can wait
            // for the notice collector to catch up.
            noticeSend.send(NoticeMessage(Notice.Type.ALERT, failureMapper.map(effect.failure, null)))
        }
    }
}
