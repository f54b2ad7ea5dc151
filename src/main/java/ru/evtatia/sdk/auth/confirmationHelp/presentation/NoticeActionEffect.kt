/*
 * Displays the notice message by handing it the given notice service.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

fun showNotice(value: NoticeMessage, notice: NoticeService) {
    value.show(notice)
}
