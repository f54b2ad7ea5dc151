/*
 * Displays one notice message by handing it the notice service.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal suspend fun showNotice(
    value: NoticeMessage,
    noticeHandler: NoticeService
) {
    // The message itself decides how to present through the service.
    value.show(noticeHandler)
}
