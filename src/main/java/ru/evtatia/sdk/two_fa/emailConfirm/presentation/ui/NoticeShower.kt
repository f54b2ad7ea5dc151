/*
 * Shows a notice by letting the message render itself through the injected notice service.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeShower(
    private val noticeView: NoticeService
) {

    fun show(notice: NoticeMessage) {
        notice.show(noticeView)
    }
}
