/*
 * Shows each incoming notice message through the notice service supplied at construction.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeShowLambda(
    private val noticeHost: NoticeService
) : suspend (NoticeMessage) -> Unit {

    override suspend fun invoke(notice: NoticeMessage) {
        // Display is delegated to the message itself, which is given the host.
        notice.show(noticeHost)
    }

}
