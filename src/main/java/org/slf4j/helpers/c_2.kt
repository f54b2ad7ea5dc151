package org.slf4j.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

/** The sign-in screens' way to the support service: a letter to [b]'s support address. */
object c_2 {
    /** Opens a mail app with a letter to [supportEmail]; without an address or a mail app, a notice says so. */
    @JvmStatic
    suspend fun b(context: Context, supportEmail: String?, channel: SendChannel<NoticeMessage>) {
        val opened = supportEmail != null && try {
            context.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$supportEmail")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
        if (!opened) channel.send(NoticeMessage(Notice.Type.ALERT, context.getString(R.string.auth_support_error)))
    }
}
