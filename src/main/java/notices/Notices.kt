package notices

import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

/** Sends [text] as an alert notice to the screen that reads the channel. */
suspend fun Channel<NoticeMessage>.message(text: String) = send(NoticeMessage(Notice.Type.ALERT, text))

/** The same, with the channel first. */
suspend fun sendNotice(channel: Channel<NoticeMessage>, text: String) = channel.message(text)
