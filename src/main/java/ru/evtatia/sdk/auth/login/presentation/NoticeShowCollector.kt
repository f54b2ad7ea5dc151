package ru.evtatia.sdk.auth.login.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/**
 * Collector for showing notice message
 */
class NoticeShowCollector(private val noticeView: NoticeService) {

    /**
     * Show notice using [NoticeService]
     *
     * @param notice message to show
     */
    suspend fun collect(notice: NoticeMessage) {
        // The message displays itself through the given service. No filtering or deduplication
        // happens here.
        notice.show(noticeView)
    }
}
