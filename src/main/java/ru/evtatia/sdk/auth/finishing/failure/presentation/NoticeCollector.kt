/*
 * Displays each received notice message through the given notice service, one message per collect
 * call.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeCollector(
    private val notifier: NoticeService
) {
    suspend fun collect(value: NoticeMessage) {
        value.show(notifier)
    }
}
