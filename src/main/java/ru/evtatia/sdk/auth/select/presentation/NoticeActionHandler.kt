/*
 * Shows a notice by handing the held NoticeService to the message's show method.
 */
package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

class NoticeActionHandler(private val noticeHolder: NoticeService) {

    fun invoke(notice: NoticeMessage) {
        notice.show(noticeHolder)
    }
}
