package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import theme.AppTheme

/** The screen's top bar (the compiled PasswordCreateTitle): the change or create title, back to the step before. */
@Composable
internal fun PasswordCreateTitle(processType: ProcessType, onBack: () -> Unit) {
    TopAppBar(
        title = {
            Text(stringResource(if (processType == ProcessType.CHANGE_PASSWORD) R.string.auth_password_change_screen_title else R.string.auth_password_create_screen_title))
        },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } }
    )
}

/** The screen's snackbar (the compiled NoticeContent): the notices that [noticeService] shows. */
@Composable
internal fun NoticeContent(snackbarHostState: SnackbarHostState, noticeService: NoticeService) = NoticeHost(snackbarHostState, noticeService)

/** One password rule: met (a check) or not yet (a cross), and its text. */
@Composable
internal fun RuleRow(modifier: Modifier, text: String, isValid: Boolean) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            if (isValid) Icons.Filled.Check else Icons.Filled.Close,
            contentDescription = null,
            tint = if (isValid) AppTheme.colors.text.secondary else AppTheme.colors.text.error
        )
        Text(text, Modifier.padding(start = 8.dp))
    }
}

/** What the screen's events channel carries: a notice to show. */
internal sealed class PasswordCreateMessage {
    data class ShowMessage(val message: NoticeMessage) : PasswordCreateMessage()
}

/** The notice that the screen shows for [failure]. */
internal fun ru.evtatia.sdk.auth.utils.ErrorMapper.toMessage(failure: ru.evtatia.sdk.auth.api.model.Failure) =
    NoticeMessage(ru.evtatia.sdk.guiCompose.views.notice.Notice.Type.ALERT, map(failure))
