/*
 * Draws the phone confirmation-code screen. PhoneConfirmScreen builds a Scaffold with a top bar
 * and a notice host, and it draws the Content body only when the state is PhoneConfirmContent.
 * Notices that arrive on the notices channel are shown through a notice state that wraps a
 * remembered SnackbarHostState. One scroll state is created in PhoneConfirmScreen and shared:
 * Content scrolls with it, and the top bar gets a derived flag telling whether the body has left
 * the top. Content shows a title, the code input, an optional error, an optional description, a
 * forgot button for CHANGE_EMAIL only, and a resend countdown, and isProgress is passed to both
 * the input and the countdown.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.jalrorel.game.free.superfarmers.R

import dialogs.GdprDialogs

import kotlinx.coroutines.channels.ReceiveChannel as p_2

import theme.AppTheme

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType

import button.ActionButton

import timer.showCountdownTimer

import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputView
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage as Notice
import ru.evtatia.sdk.guiCompose.views.notice.showNotice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeState
import ru.evtatia.sdk.marchcompose.extensions.CollectEffects

/**
 * Holds no logic of its own: data comes in through state and every user action goes out through a
 * callback. Any state other than PhoneConfirmContent leaves the body empty while the top bar still
 * renders.
 */
@Composable
internal fun PhoneConfirmScreen(
    state: PhoneConfirmComposableState,
    notices: p_2<Notice>,
    processType: ProcessType,
    productType: Config.ProductType?,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onCodeChanged: (String) -> Unit,
    onHelp: () -> Unit,
    onForgot: () -> Unit
) {
    // Remembered so the same host survives recomposition. noticeState is built from it and
    // NoticeHost receives both, so they must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeState = rememberNoticeState(snackbarHostState)
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when the flag flips, not on every scroll offset
    // change. For example, a value of 0 gives false, while 1 and 300 both give true.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    // Each notice taken from the channel is handed to noticeState.showNotice, which feeds the
    // snackbar host set below.
    CollectEffects(notices) { notice -> noticeState.showNotice(notice) }

    // imePadding adds the on-screen keyboard's inset as padding around the whole scaffold.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            PhoneConfirmTopBar(
                onBack = onBack,
                isScrolled = isScrolled,
                productType = productType,
                state = state,
                onHelp = onHelp
            )
        },
        snackbarHost = { NoticeHost(snackbarHostState, noticeState) },
        backgroundColor = AppTheme.colors.background.main,
        content = {
            if (state is PhoneConfirmContent) {
                // The is-check smart-casts state, so the full content type can be passed here.
                // scrollState comes from the screen, which lets the top bar's isScrolled follow
                // this body's scrolling.
                Content(scrollState, state, processType, onCodeChanged, onRetry, onForgot)
            }
        }
    )
}

@Composable
internal fun Content(
    scrollState: ScrollState,
    state: PhoneConfirmContent,
    processType: ProcessType,
    onCodeChanged: (String) -> Unit,
    onRetry: () -> Unit,
    onForgot: () -> Unit
) {

    // Modifier order matters here: padding comes after verticalScroll, so the horizontal screen
    // padding is part of the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = AppTheme.dimens.screenPadding),
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        Column {
            showTitle(stringResource(id = R.string.auth_phone_confirm_title))

            // Every edit goes straight to onCodeChanged, so the caller owns the code and returns
            // it as confirmCode. nextEnabled is false while a request is in progress.
            ConfirmCodeInputView(
                code = state.confirmCode,
                modifier = Modifier
                    .padding(top = AppTheme.dimens.inputTopPadding)
                    .testTag("PhoneConfirmTestTags.smsCodeInput"),
                codeLength = state.codeLength,
                nextEnabled = !state.isProgress,
                onChange = onCodeChanged
            )
            // Draws nothing when failure is null.
            showCodeError(state.failure)

            // The description string takes the phone as a format argument, so the whole line is
            // skipped when phone is null.
            state.phone?.let {
                showDescription(stringResource(id = R.string.auth_phone_confirm_description, it))
            }

            // Only the CHANGE_EMAIL process offers the forgot action; every other ProcessType
            // shows no button.
            if (processType == ProcessType.CHANGE_EMAIL) {
                ActionButton(
                    text = stringResource(id = R.string.auth_phone_confirm_forgot),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            top = AppTheme.dimens.screenPadding,
                            start = AppTheme.dimens.screenPadding,
                            end = AppTheme.dimens.screenPadding
                        )
                        .testTag("PhoneConfirmTestTags.forgotButton"),
                    onClick = onForgot
                )
            }
        }

        // Placed outside the inner column, so it is the second child that SpaceBetween arranges.
        // It receives nextAvailableFrom for the resend timing, and its nextEnabled is false while
        // isProgress is true.
        showCountdownTimer(
            actionTextRes = R.string.auth_phone_confirm_retry_action_text,
            timerTextRes = R.string.auth_phone_confirm_retry_timer_text,
            nextAvailableFrom = state.nextAvailableFrom,
            nextEnabled = !state.isProgress,
            onClick = onRetry,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = AppTheme.dimens.screenPadding)
                .testTag("PhoneConfirmTestTags.resendSmsButton")
        )

    }

    // Called after the scrolling Column and outside it, with the progress flag as its only input.
    GdprDialogs(state.isProgress)
}

@Composable
private fun showCodeError(
    text: String?
) {
    // A null failure means no error row at all. Long messages are cut to two lines with an
    // ellipsis.
    text?.let {
        Text(
            text = it,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.errorTopPadding)
                .testTag("PhoneConfirmTestTags.codeErrorText"),
            color = AppTheme.colors.text.error,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.error,
        )
    }
}

@Composable
private fun showDescription(
    text: String
) {
    // Always shown when called, because the null check on phone happens at the call site.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimens.descriptionTopPadding)
            .testTag("PhoneConfirmTestTags.descriptionText"),
        color = AppTheme.colors.text.secondary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.description,
    )
}

/**
 * Unlike the error and description texts, the title has no line limit or overflow setting, so a
 * long title wraps in full.
 */
@Composable
private fun showTitle(
    text: String
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PhoneConfirmTestTags.titleText"),
        color = AppTheme.colors.text.primary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title,
    )
}
