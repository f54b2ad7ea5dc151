/*
 * Callable wrapper that shows a notice by handing the message the held NoticeService. It suspends
 * while the message's show call runs.
 */
package ru.evtatia.sdk.auth.passport.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

class NoticeActionHandler(private val notice: NoticeService) {

    suspend operator fun invoke(action: NoticeMessage) {
        action.show(notice)
    }
}
