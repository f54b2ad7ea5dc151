/*
 * Draws the SMS-code confirmation screen in Compose. SmsConfirmScreen builds a Scaffold with a
 * back arrow, a help icon shown only for Content, and a snackbar host for notices from the
 * channel. It raises the bar's elevation once the content is scrolled. SmsConfirmContent lays out
 * the title, code input, phone description, failure text and resend timer, with a full-size
 * spinner while loading. One ScrollState is created in the screen and handed down, so the bar's
 * elevation follows the content's scroll. themeColor passes a palette Long's bits, sign included,
 * to Color's packed ULong constructor.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.theme.TypographyProvider

import com.jalrorel.game.free.superfarmers.R

import kotlinx.coroutines.channels.ReceiveChannel

import ru.evtatia.sdk.guiCompose.views.form.CodeInput
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

import ru.evtatia.sdk.two_fa.utils.ResendTimer

// The SMS-code screen's composables (copied out of SmsConfirmScreenKt.kt, which also holds
// helpers of other libraries that the shrinker merged in).

/** A palette colour (a packed colour long) as a Compose colour. */
internal fun themeColor(value: Long) = Color(value.toULong())

/**
 * The scrollState is the one the screen watches for elevation; a scroll state made here would
 * leave the bar flat.
 */
@Composable
internal fun SmsConfirmContent(
    scrollState: ScrollState,
    content: Content,
    onCodeChange: (String) -> Unit,
    onResendClick: () -> Unit
) {
    // SpaceBetween keeps the resend timer at the bottom and the form at the top. verticalScroll
    // lets everything be reached when the keyboard shrinks the height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = TypographyProvider.LocalTypographySecondary.current.contentPadding.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleText(stringResource(R.string.two_fa_sms_confirm_title))
            // Entry is disabled while the code is being checked, so the code cannot change during
            // the check.
            CodeInput(
                code = content.code,
                modifier = Modifier
                    .padding(top = TypographyProvider.LocalTypographySecondary.current.inputTopPadding.dp)
                    .testTag("SmsConfirmTestTags.smsCodeInput"),
                codeLength = content.codeLength,
                isEnabled = content.isLoading.not(),
                onCodeChange = { onCodeChange(it) }
            )
            // The phone number is formatted into the description string as its format argument.
            DescriptionText(
                stringResource(
                    R.string.two_fa_sms_confirm_description,
                    content.phone
                )
            )
            CodeErrorText(content.error)
        }
        // secondsLeft was already computed by smsConfirmModel. The button is disabled while
        // loading as well as during the countdown.
        ResendTimer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = TypographyProvider.LocalTypographySecondary.current.contentPadding.dp)
                .testTag("SmsConfirmTestTags.resendSmsButton"),
            actionTextResId = R.string.two_fa_sms_confirm_retry_action_text,
            timerTextResId = R.string.two_fa_sms_confirm_retry_timer_text,
            secondsLeft = content.secondsLeft,
            isEnabled = content.isLoading.not(),
            onResendClick = onResendClick
        )
    }
    // Emitted after the Column so the indicator sits over the form while loading.
    SmsConfirmDivider(content.isLoading)
}

/**
 * At most two lines, ellipsised; a long phone number or translation is cut rather than wrapped
 * further.
 */
@Composable
internal fun DescriptionText(
    descriptionText: String
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = TypographyProvider.LocalTypographySecondary.current.descriptionTopPadding.dp)
            .testTag("SmsConfirmTestTags.descriptionText"),
        text = descriptionText,
        color = themeColor(TypographyProvider.LocalColors.current.text.secondary),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = TypographyProvider.LocalTypographyTertiary.current.body
    )
}

/**
 * Unlike the phone-call title, this one gets an explicit primary text colour.
 */
@Composable
internal fun TitleText(text: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("SmsConfirmTestTags.titleText"),
        text = text,
        color = themeColor(TypographyProvider.LocalColors.current.text.primary),
        textAlign = TextAlign.Center,
        style = TypographyProvider.LocalTypographyTertiary.current.title
    )
}

// Full-screen progress indicator shown while the code is being checked.
@Composable
internal fun SmsConfirmDivider(isLoading: Boolean) {
    if (isLoading) {
        // fillMaxSize with a centred spinner puts the indicator in the middle of the available
        // area.
        Box(
            modifier = Modifier.fillMaxSize(),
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
 * A null error renders nothing and reserves no space, so the layout closes up when the error
 * clears.
 */
@Composable
internal fun CodeErrorText(errorText: String?) {
    if (errorText != null) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TypographyProvider.LocalTypographySecondary.current.errorTopPadding.dp)
                .testTag("SmsConfirmTestTags.codeErrorText"),
            text = errorText,
            color = themeColor(TypographyProvider.LocalColors.current.text.error),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TypographyProvider.LocalTypographyTertiary.current.body
        )
    }
}

/**
 * The state is drawn only as Content; SmsConfirmInitModel or any other SmsConfirmState gives only
 * the bar with its back arrow.
 */
@Composable
fun SmsConfirmScreen(
    state: SmsConfirmState,
    effects: ReceiveChannel<NoticeMessage>,
    onBack: () -> Unit,
    onResendClick: () -> Unit,
    onCodeChange: (String) -> Unit,
    onHelpClick: () -> Unit
) {
    // Remembered so the host and any snackbar it is showing survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // rememberNoticeService is bound to this host, which is the one the Scaffold's SnackbarHost
    // shows.
    val noticeService = rememberNoticeService(snackbarHostState)
    // Created here rather than in SmsConfirmContent so the top bar's elevation can read it.
    val scrollState = rememberScrollState()
    // Lifts the top bar once the content has been scrolled.
    val isScrolled = remember { derivedStateOf { scrollState.value > 0 } }

    // Every effect is shown as a notice through the snackbar host.
    effects.observe { effect -> effect.show(noticeService) }

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (state is Content) {
                        // The help action is offered only once the session has started and the
                        // form is shown.
                        IconButton(onClick = onHelpClick) {
                            Icon(Icons.Filled.Info, contentDescription = null)
                        }
                    }
                },
                elevation = if (isScrolled.value) AppBarDefaults.TopAppBarElevation else 0.dp
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        backgroundColor = themeColor(TypographyProvider.LocalColors.current.background.defaultColor)
    ) {
        // Non-Content states leave the body empty.
        if (state is Content) {
            // The shared scrollState is passed down so the content's scroll is what lifts the bar.
            SmsConfirmContent(scrollState, state, onCodeChange, onResendClick)
        }
    }
}
