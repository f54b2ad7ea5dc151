/*
 * Suspend callback that calls show on each NoticeMessage it receives, passing the NoticeService
 * held since construction.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

class NoticeActionLambda(
    val state: NoticeService,
) : suspend (NoticeMessage) -> Unit {
    override suspend fun invoke(value: NoticeMessage) {
        value.show(state)
    }
}
