/*
 * Shows a notice by handing the notice service to the message, which then displays itself through
 * it.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeShower(
    private val noticeAction: NoticeService,
) {
    fun show(notice: NoticeMessage) {
        notice.show(noticeAction)
    }
}
