/*
 * Shows a NoticeMessage by handing the held NoticeService to the message's own show method.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeInvoker(
    private val host: NoticeService
) {

    fun invoke(notice: NoticeMessage) {
        notice.show(host)
    }
}
