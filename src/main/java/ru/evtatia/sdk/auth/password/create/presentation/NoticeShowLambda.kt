package ru.evtatia.sdk.auth.password.create.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/**
 * Extracted lambda that shows a notice through the provided target.
 */
class NoticeShowLambda(
    private val noticeTarget: NoticeService
) {

    /**
     * The notice shows itself on the given NoticeService.
     */
    suspend operator fun invoke(notice: NoticeMessage) {
        notice.show(noticeTarget)
    }
}
