/*
 * Forwards a notice message to the held NoticeService by having the message show itself on that
 * host.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeActionHandler(private val host: NoticeService) {

    suspend fun handle(notice: NoticeMessage) {
        notice.show(host)
    }
}
