/*
 * Shows a NoticeMessage by passing the NoticeService to the message's own show method.
 */
package ru.evtatia.sdk.auth.loading.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

class NoticeActionHandler(private val handler: NoticeService) {
    suspend fun handle(value: NoticeMessage) = value.show(handler)
}
