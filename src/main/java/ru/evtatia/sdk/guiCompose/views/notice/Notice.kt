/*
 * Shows notices through a Material SnackbarHost. A NoticeService, remembered per host state
 * together with a composition-bound coroutine scope, is what callers hand messages to. NoticeHost
 * draws every snackbar with colours picked from the service's current type.
 */
@file:JvmName("NoticeKt")

package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A short message shown at the bottom of a screen, in the style of its [Type]. */
object Notice {
    enum class Type { NORMAL, SUCCESS, ALERT }
}

/**
 * showSnackbar suspends until the snackbar is dismissed, so the returned job stays active for that
 * long.
 */
internal fun launchNotice(scope: CoroutineScope, hostState: SnackbarHostState, message: String): Job =
    scope.launch { hostState.showSnackbar(message) }

fun NoticeService.showNotice(notice: NoticeMessage) = notice.show(this)

@Composable
fun rememberNoticeService(hostState: SnackbarHostState): NoticeService {
    val scope = rememberCoroutineScope()
    // A new host state gets a new service, and the scope is cancelled when this composable leaves
    // the composition.
    return remember(hostState) { NoticeService(hostState, scope) }
}

@Composable
fun rememberNoticeState(hostState: SnackbarHostState): NoticeService = rememberNoticeService(hostState)

/**
 * Returns the given service as it is and remembers nothing.
 */
@Composable
fun rememberNoticeService(service: NoticeService): NoticeService = service

@Composable
fun NoticeHost(hostState: SnackbarHostState, noticeService: NoticeService, modifier: Modifier = Modifier) {
    SnackbarHost(hostState, modifier) { data -> Notice(data, noticeService) }
}

@Composable
fun Notice(data: SnackbarData, noticeService: NoticeService, modifier: Modifier = Modifier) {
    // Each Notice.Type has its own background colour, and the text is white in all three.
    when (noticeService.type.value as Notice.Type) {
        Notice.Type.NORMAL -> NoticeContent(data, Color.White, Color(0xFF333333), modifier)
        Notice.Type.SUCCESS -> NoticeContent(data, Color.White, Color(0xFF2E7D32), modifier)
        Notice.Type.ALERT -> NoticeContent(data, Color.White, Color(0xFFC62828), modifier)
    }
}

@Composable
fun NoticeContent(data: SnackbarData, textColor: Color, backgroundColor: Color, modifier: Modifier = Modifier) {
    // The outer padding leaves a 16dp margin around the coloured box, and the inner padding keeps
    // the text 16dp from its edges.
    Text(
        data.message,
        modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(16.dp),
        color = textColor,
    )
}
