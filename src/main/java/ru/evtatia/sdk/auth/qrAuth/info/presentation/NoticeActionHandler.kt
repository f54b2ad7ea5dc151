/*
 * Shows each received notice message by having the message display itself through the injected
 * notice service.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeActionHandler(
    private val service: NoticeService
) {
    suspend fun handle(value: NoticeMessage) {
        value.show(service)
    }
}
