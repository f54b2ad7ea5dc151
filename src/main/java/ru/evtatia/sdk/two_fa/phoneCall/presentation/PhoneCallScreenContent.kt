/*
 * Draws the phone-call confirmation screen in Compose, with spacing, colours and type styles read
 * from TypographyProvider's composition locals. PhoneCallScreen wraps a Scaffold with a back-arrow
 * bar and a notice host, shows each NoticeMessage taken from the channel, and draws ConfirmContent
 * only for a Content state. ConfirmContent stacks the title, code input, description, failure text
 * and progress indicator at the top and puts the resend timer at the bottom.
 * isEnabledProgressIndicator both shows the spinner and disables entry and retry. The retry texts
 * depend on whether the next way is SMS.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.TypographyProvider
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.guiCompose.views.form.CodeInput
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeState
import ru.evtatia.sdk.marchcompose.extensions.CollectEffects
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.themeColor
import ru.evtatia.sdk.two_fa.utils.ResendTimer
import ru.evtatia.sdk.two_fa.utils.secondsUntil

// The phone-call screen's composables, copied out of the hub PhoneCallComposablesKt.kt (which also
// holds helpers of other libraries that the shrinker merged in) with the theme read through
// app.theme's TypographyProvider.

@Composable
internal fun DescriptionText() {
    // Fixed description text with no argument; the phone number is not shown here.
    Text(
        text = stringResource(R.string.two_fa_phone_call_confirm_description),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = TypographyProvider.LocalDimens.current.spacingSmall.dp)
            .testTag("PhoneCallTestTags.descriptionText"),
        color = themeColor(TypographyProvider.LocalColors.current.text.primary),
        textAlign = TextAlign.Center,
        style = TypographyProvider.LocalTypographyTertiary.current.body
    )
}

@Composable
internal fun CodeErrorText(text: String?) {
    // A null failure renders nothing, so no space is reserved below the description.
    if (text != null) {
        // At most two lines are shown; a longer failure message ends in an ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TypographyProvider.LocalDimens.current.spacingSmall.dp)
                .testTag("PhoneCallTestTags.codeErrorText"),
            color = themeColor(TypographyProvider.LocalColors.current.text.error),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TypographyProvider.LocalTypographyTertiary.current.body
        )
    }
}

@Composable
internal fun PhoneCallTopBar(
    onBack: () -> Unit
) {
    // The empty title lambda leaves the bar with only the back arrow.
    TopAppBar(title = {}, navigationIcon = {
        IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
    })
}

/**
 * The outer Column uses SpaceBetween, so the form sits at the top and the resend timer at the
 * bottom. Scrolling lets the whole form stay reachable when the keyboard or a small screen cuts
 * the height.
 */
@Composable
internal fun ConfirmContent(
    state: Content,
    onCodeChanged: (String) -> Unit,
    onRetry: () -> Unit
) {
    val code = state.confirmCode
    val sessionType = state.nextAvailableSessionOptionType
    val isLoading = state.isEnabledProgressIndicator
    val codeLength = state.codeLength
    // While the progress indicator is showing, both code entry and the retry button are disabled.
    val enabled = !isLoading

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = TypographyProvider.LocalDimens.current.contentPadding.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            TitleText()
            CodeInput(
                code = code,
                modifier = Modifier
                    .padding(top = TypographyProvider.LocalDimens.current.inputTopPadding.dp)
                    .testTag("PhoneCallTestTags.phoneCodeInput"),
                codeLength = codeLength,
                isEnabled = enabled,
                onCodeChange = { onCodeChanged(it) }
            )
            DescriptionText()
            CodeErrorText(state.failure)
            // The indicator is placed inside the top Column, under the failure text, not over the
            // form.
            LoadingIndicator(isLoading)
        }
        // The arguments are positional: modifier, action text, timer text, seconds, enabled,
        // callback. The seconds come from secondsUntil applied to nextAvailableFrom. The retry
        // stays disabled while loading, whatever the countdown shows.
        ResendTimer(
            Modifier
                .padding(horizontal = TypographyProvider.LocalDimens.current.spacingTiny.dp)
                .padding(bottom = TypographyProvider.LocalDimens.current.contentPadding.dp)
                .fillMaxWidth()
                .testTag("PhoneCallTestTags.getSmsButton"),
            if (sessionType == SessionType.SMS) {
                // Only SessionType.SMS picks the SMS wording. Any other next way, including null,
                // falls to the generic strings below.
                R.string.two_fa_phone_call_confirm_retry_action_sms_text
            } else {
                R.string.two_fa_phone_call_confirm_retry_action_text
            },
            if (sessionType == SessionType.SMS) {
                R.string.two_fa_phone_call_confirm_retry_timer_sms_text
            } else {
                R.string.two_fa_phone_call_confirm_retry_timer_text
            },
            secondsUntil(state.nextAvailableFrom),
            enabled,
            onRetry
        )
    }
}

/**
 * The state is drawn only as Content; every other PhoneCallState gives an empty body under the
 * bar.
 */
@Composable
internal fun PhoneCallScreen(
    state: PhoneCallState,
    effects: ReceiveChannel<NoticeMessage>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onCodeChanged: (String) -> Unit
) {
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeState = rememberNoticeState(snackbarHostState)
    // Every effect from the channel is shown as a notice, with no filtering by type.
    CollectEffects(effects) { effect ->
        effect.show(noticeState)
    }
    // imePadding keeps the body and the resend timer above the on-screen keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { PhoneCallTopBar(onBack) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeState) },
        backgroundColor = themeColor(TypographyProvider.LocalColors.current.background.defaultColor)
    ) {
        // States other than PhoneCallContent render only the top bar and snackbar host, with an
        // empty body.
        if (state is Content) {
            ConfirmContent(
                state = state,
                onCodeChanged = onCodeChanged,
                onRetry = onRetry
            )
        }
    }
}

/**
 * The vertical padding uses the horizontalPadding dimension, so the spinner gets that much space
 * above and below.
 */
@Composable
internal fun LoadingIndicator(visible: Boolean) {
    if (visible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = TypographyProvider.LocalDimens.current.horizontalPadding.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier,
                color = themeColor(TypographyProvider.LocalColors.current.colors.link.color)
            )
        }
    }
}

/**
 * No colour is passed, so the text takes its colour from the title style or the surrounding
 * content colour, unlike DescriptionText.
 */
@Composable
internal fun TitleText() {
    Text(
        text = stringResource(R.string.two_fa_phone_call_title),
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PhoneCallTestTags.titleText"),
        textAlign = TextAlign.Center,
        style = TypographyProvider.LocalTypographyTertiary.current.title
    )
}
