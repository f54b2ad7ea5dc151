/*
 * Shows a NoticeMessage on the NoticeService given at construction.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class ShowNoticeLambda(
    private val host: NoticeService
) {
    suspend operator fun invoke(message: NoticeMessage) {
        message.show(host)
    }
}
