/*
 * Shows each notice it is given on the NoticeService it was built with, through the notice's own
 * show method.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

class NoticeShowLambda (
    private val host: NoticeService
        )  {
        suspend fun invokeSuspend(notice: NoticeMessage) {
            notice.show(host)
        }
    }
