/*
 * Displays a given notice message through the held notice service.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeActionLambda(private val noticeView: NoticeService) {

    /**
     * The message renders itself onto the service.
     */
    suspend operator fun invoke(notice: NoticeMessage) {
        notice.show(noticeView)
    }
}
