/*
 * Shows a notice by casting the incoming value to NoticeMessage and handing it the NoticeService.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeShowHandler(
    private val notice: NoticeService
) {
    /**
     * A value that is not a NoticeMessage, including null, makes the cast throw.
     */
    suspend operator fun invoke(value: Any?) {
        (value as NoticeMessage).show(notice)
    }
}
