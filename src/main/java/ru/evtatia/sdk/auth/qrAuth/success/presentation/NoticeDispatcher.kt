/*
 * Shows each notice message by handing the notice service to the message's own show call.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeDispatcher(
    private val sink: NoticeService
) {

    suspend operator fun invoke(value: NoticeMessage) {
        value.show(sink)
    }
}
