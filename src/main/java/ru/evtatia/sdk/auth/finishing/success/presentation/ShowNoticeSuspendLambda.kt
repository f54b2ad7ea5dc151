/*
 * Suspend extension that shows the notice message on the given notice service.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal suspend fun NoticeMessage.showNoticeSuspend(
    noticeView: NoticeService
) {
    show(noticeView)
}
