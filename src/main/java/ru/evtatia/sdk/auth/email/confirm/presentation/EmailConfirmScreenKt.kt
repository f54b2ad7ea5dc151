/*
 * Builds the Compose UI for a screen where the user enters an email confirmation code.
 * EmailConfirmScaffold observes the effects channel for notices, draws the toolbar and snackbar
 * host, and renders EmailConfirmContent only while the state is a ContentState.
 * EmailConfirmContent stacks a title, an optional description, the code field, a resend countdown,
 * product-specific extras and a confirm button. Which extras appear depends on the productType and
 * processType pair. While state.isProgress is true, every interactive control here is disabled and
 * ProgressOverlay is drawn.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role

import com.jalrorel.game.free.superfarmers.R

import components.ActionButton
import components.StyledButton
import components.TitledTopBar
import field.Field
import items.ItemVectorFadeDetailView
import progress.ProgressOverlay
import theme.LocalTypographyPrimary
import theme.LocalTypographySecondary
import theme.LocalTypographyTertiary
import timer.showCountdownTimer

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.Config.ProductType.WEBBANKIR
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.ProcessType.CHANGE_EMAIL
import ru.evtatia.sdk.auth.api.ProcessType.PASSWORD_RECOVERY
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.yoopinning.ToggleItem

import kotlinx.coroutines.channels.Channel

/**
 * Code field whose hint depends on the process. PASSWORD_RECOVERY always uses the string resource
 * formatted with the email. Any other process prefers config.emailConfirmLabel and falls back to
 * the same resource when config or the label is null.
 */
@Composable
internal fun EmailInputField(
    confirmCode: String,
    processType: ProcessType,
    config: RemoteConfig?,
    email: String,
    error: String?,
    inputEnabled: Boolean,
    onCodeChange: (String) -> Unit,
) {
    // remember has no key, so this is seeded from confirmCode only on first composition. A later
    // confirmCode from the caller does not replace what the field shows.
    var code by remember { mutableStateOf(value = confirmCode) }
    val dimens = LocalTypographySecondary.current
    // On each edit the caller is told first, then the local copy is updated, so the callback and
    // the field see the same text.
    Field(
        state = code,
        onChange = {
            onCodeChange.invoke(it)
            code = it
        },
        modifier = Modifier
            .padding(top = dimens.spaceLarge)
            .padding(horizontal = dimens.spaceMedium),
        hint = if (processType == PASSWORD_RECOVERY) {
            stringResource(id = R.string.auth_email_confirm_label, email)
        } else config?.emailConfirmLabel ?: stringResource(id = R.string.auth_email_confirm_label, email),
        error = error,
        enabled = inputEnabled,
        singleLine = true,
    )
}

/**
 * The remote title overrides the bundled string resource whenever config and its title are both
 * non-null.
 */
@Composable
internal fun ScreenTitle(config: RemoteConfig?) {
    val dimens = LocalTypographySecondary.current
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.spaceMedium),
        text = config?.emailConfirmScreenTitle
            ?: stringResource(id = R.string.auth_email_confirm_screen_title),
        style = LocalTypographyTertiary.current.title,
    )
}

/**
 * Shows a remote description, the current email with an icon, and a link for using another email.
 * With a null config both texts render as empty strings.
 */
@Composable
internal fun DescriptionSection(
    state: ContentState,
    config: RemoteConfig?,
    email: String,
    onEmailClick: () -> Unit,
) {
    val dimens = LocalTypographySecondary.current
    val textColors = LocalTypographyPrimary.current
    val textStyle = LocalTypographyTertiary.current

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimens.spaceLarge)
            .padding(horizontal = dimens.spaceMedium),
        text = config?.emailConfirmScreenDescription ?: "",
        style = textStyle.body,
        color = textColors.text.secondary,
    )

    ItemVectorFadeDetailView(
        title = email,
        imageRequest = painterResource(id = R.drawable.ic_contact_l)
    )

    // The link stops accepting clicks while a request is in progress, so onEmailClick cannot fire
    // mid-request.
    Text(
        modifier = Modifier
            .padding(start = dimens.spaceMedium, top = dimens.spaceSmall, end = dimens.spaceMedium)
            .clickable(enabled = !state.isProgress, role = Role.Button, onClick = onEmailClick),
        text = config?.emailConfirmScreenOtherEmailTitle ?: "",
        style = textStyle.link,
        color = textColors.theme.tint.main,
    )
}

/**
 * Scrollable body of the screen. Every input, the resend timer, the toggle and the confirm button
 * receive the negation or value of state.isProgress, so one flag locks the whole form.
 */
@Composable
internal fun EmailConfirmContent(
    state: ContentState,
    showForgotButton: Boolean,
    config: RemoteConfig?,
    processType: ProcessType,
    productType: Config.ProductType?,
    onEmailClick: () -> Unit,
    onOffersChecked: (Boolean) -> Unit,
    onConfirmCodeChanged: (String) -> Unit,
    onResend: () -> Unit,
    onClickConfirm: () -> Unit,
    onForgot: () -> Unit,
) {
    val dimens = LocalTypographySecondary.current
    val textStyle = LocalTypographyTertiary.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column {
            ScreenTitle(config)
            // The description appears only for WEBBANKIR outside PASSWORD_RECOVERY. A null
            // productType counts as not WEBBANKIR.
            if (productType == WEBBANKIR && processType != PASSWORD_RECOVERY) {
                DescriptionSection(state, config, state.email, onEmailClick)
            }
            // Input is enabled exactly when no request is in progress, and state.failure is shown
            // as the field error.
            EmailInputField(
                state.confirmCode,
                processType,
                config,
                state.email,
                state.failure,
                !state.isProgress,
                onConfirmCodeChanged,
            )
            // The resend action becomes available from state.nextAvailableFrom and is also
            // disabled during progress. Its trailing lambda forwards to onResend.
            showCountdownTimer(
                modifier = Modifier
                    .padding(start = dimens.spaceSmall, top = dimens.spaceMedium, end = dimens.spaceSmall),
                actionTextRes = R.string.auth_email_confirm_retry_action_text,
                timerTextRes = R.string.auth_email_confirm_retry_timer_text,
                nextAvailableFrom = state.nextAvailableFrom,
                enabled = !state.isProgress,
            ) { onResend.invoke() }
            // The forgot button needs all three conditions: a product other than WEBBANKIR (null
            // included), CHANGE_EMAIL, and showForgotButton. For example, productType null with
            // CHANGE_EMAIL and showForgotButton true shows it, while PASSWORD_RECOVERY never does.
            if (productType != WEBBANKIR) {
                if (processType == CHANGE_EMAIL) {
                    if (showForgotButton) {
                        ActionButton(
                            modifier = Modifier
                                .padding(start = dimens.spaceSmall, top = dimens.spaceMedium, end = dimens.spaceSmall),
                            title = stringResource(id = R.string.auth_email_confirm_forgot),
                        ) {
                            onForgot.invoke()
                        }
                    }
                }
            }
            if (productType == WEBBANKIR) {
                if (processType != PASSWORD_RECOVERY) {
                    // Starts checked. Because it is remembered inside this branch, the value is
                    // dropped and resets to true if the branch leaves composition and later
                    // returns.
                    var offersToggleChecked by remember { mutableStateOf(true) }
                    ToggleItem(
                        title = config?.emailConfirmOffersTitle ?: "",
                        modifier = Modifier.padding(top = dimens.spaceSmall),
                        checked = offersToggleChecked,
                        enabled = !state.isProgress,
                        style = textStyle.caption
                    ) {
                        // The caller receives the new value before the local flip. From checked
                        // true, onOffersChecked gets false, and then the toggle shows false.
                        onOffersChecked.invoke(!offersToggleChecked)
                        offersToggleChecked = !offersToggleChecked
                    }
                }
            }
        }
        // Placed after the inner Column inside the outer Column, so ConfirmButton's weighted
        // Spacer sits between the form and the button.
        ConfirmButton(
            isConfirmEnabled = state.isConfirmEnabled,
            isProgress = state.isProgress,
            onClickConfirm = onClickConfirm,
        )
    }
    // Emitted after the Column in the same parent, so it is drawn above the form when isProgress
    // is true.
    ProgressOverlay(state.isProgress)
}

/**
 * Hosts the screen. It wires one-off effects to snackbar notices and delegates layout to the
 * toolbar and content composables.
 */
@Composable
internal fun EmailConfirmScaffold(
    state: ConfirmScreenState,
    effects: Channel<Effect>,
    showForgotButton: Boolean,
    config: RemoteConfig?,
    processType: ProcessType,
    productType: Config.ProductType?,
    onEmailClick: () -> Unit,
    onConfirmCodeChanged: (String) -> Unit,
    onOffersChecked: (Boolean) -> Unit,
    onResend: () -> Unit,
    onClickConfirm: () -> Unit,
    onClose: () -> Unit,
    onForgot: () -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so the snackbar queue survives recomposition. The same instance backs both the
    // NoticeService and the snackbar host.
    val scaffoldState = remember { SnackbarHostState() }
    val service = NoticeService(scaffoldState)
    val handler = remember(service) { NoticeShowEffect(service) }
    // Effects from the channel are routed to the notice handler built on the service above.
    effects.observe(handler)
    val colors = LocalTypographyPrimary.current

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { EmailConfirmToolbar(state, productType, onBack, onClose) },
        snackbarHost = { NoticeContentWrapper(scaffoldState, service) },
        backgroundColor = colors.theme.background,
    ) {
        // For any other ConfirmScreenState only the toolbar and the snackbar host are drawn.
        if (state is ContentState) {
            EmailConfirmContent(
                state = state,
                showForgotButton = showForgotButton,
                config = config,
                processType = processType,
                productType = productType,
                onEmailClick = onEmailClick,
                onOffersChecked = onOffersChecked,
                onConfirmCodeChanged = onConfirmCodeChanged,
                onResend = onResend,
                onClickConfirm = onClickConfirm,
                onForgot = onForgot
            )
        }
    }
}

/**
 * Title is always empty. The trailing actions depend on the state and productType passed to
 * ToolbarActions, and back navigation goes to onBack.
 */
@Composable
internal fun EmailConfirmToolbar(
    state: ConfirmScreenState,
    productType: Config.ProductType?,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    TitledTopBar(
        title = "",
        onBack = onBack,
        actions = {
            ToolbarActions(
                state,
                productType,
                onClose
            )
        }
    )
}

/**
 * ColumnScope receiver is required because the spacer uses weight, so this composable can only be
 * called inside a Column.
 */
@Composable
internal fun ColumnScope.ConfirmButton(
    isConfirmEnabled: Boolean,
    isProgress: Boolean,
    onClickConfirm: () -> Unit
) {
    // Takes a weighted share of the Column's free height, pushing the button after any leftover
    // space.
    Spacer(
        modifier = Modifier
            .weight(1f)
    )
    val dimens = LocalTypographySecondary.current
    // Enablement comes from state.isConfirmEnabled, while isProgress is passed separately so the
    // button can show progress.
    StyledButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimens.spaceMedium),
        isProgress = isProgress,
        isEnabled = isConfirmEnabled,
        title = stringResource(id = R.string.auth_email_confirm_action_text)
    ) {
        onClickConfirm.invoke()
    }
}
