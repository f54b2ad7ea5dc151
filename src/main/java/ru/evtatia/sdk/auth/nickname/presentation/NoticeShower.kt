/*
 * Shows each incoming NoticeMessage on the NoticeService it was built with, by letting the message
 * display itself there.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeShower(private val noticeHost: NoticeService) : suspend (NoticeMessage) -> Unit {

    override suspend fun invoke(message: NoticeMessage) {
        message.show(noticeHost)
    }
}
