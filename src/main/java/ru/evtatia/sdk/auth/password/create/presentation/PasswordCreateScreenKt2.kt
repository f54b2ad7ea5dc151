/*
 * Builds the Compose screen for creating or changing a password, with two masked fields, live rule
 * rows, an optional generate-password link, an offers switch and a confirm button. The screen
 * keeps its own copies of the typed text in saveable state and passes every edit to
 * changeFirstPassword or changeSecondPassword. Validity and progress come back in
 * PasswordCreateContent2 and drive the error styling, the rule rows and the enabled states.
 * Messages read from the events channel are shown through a NoticeService bound to the Scaffold's
 * snackbar host. PasswordCreateActions uses the product and process types to decide whether the
 * offers block and the agreement link appear around the button.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import android.view.ViewTreeObserver

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.jalrorel.game.free.superfarmers.R

import kotlinx.coroutines.channels.ReceiveChannel

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.offersLink
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.notice.showNotice
import ru.evtatia.sdk.guiCompose.views.text.HtmlText
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.yoopinning.Switch

import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography

import widgets.SuccessButton

/**
 * Being a ColumnScope extension lets it call align to centre the HTML text, so it can only be
 * called inside a Column.
 */
@Composable
internal fun ColumnScope.AgreementLink(htmlText: String?) {
    HtmlText(
        modifier = Modifier
            .testTag("PasswordCreateScreen.agreementLink")
            .padding(top = LocalDimens.current.smallGap)
            .padding(horizontal = LocalDimens.current.smallGap)
            .align(Alignment.CenterHorizontally),
        text = htmlText,
        style = LocalTypography.current.captionLarge.copy(
            color = LocalColors.current.text.primary,
            textAlign = TextAlign.Center
        )
    )
}

@Composable
internal fun GeneratePasswordButton(
    type: Config.ProductType?,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // The link is drawn only for the WEBBANKIR product type, and nothing is drawn for any other
    // type, including null.
    if (type == Config.ProductType.WEBBANKIR) {
        Text(
            text = stringResource(R.string.auth_password_create_generate_password),
            modifier = Modifier
                .padding(
                    start = LocalDimens.current.smallGap,
                    top = LocalDimens.current.smallGap,
                    end = LocalDimens.current.smallGap
                )
                .clickable(enabled = isEnabled, role = Role.Button, onClick = onClick),
            color = LocalColors.current.theme.tint,
            style = LocalTypography.current.titleLarge
        )
    }
}

/**
 * The checked value lives in switchState, which the caller owns, so it survives the Switch leaving
 * and re-entering the composition as the keyboard shows and hides.
 */
@Composable
internal fun OffersBlock(
    content: PasswordCreateContent2,
    switchState: MutableState<Boolean>,
    onChange: (Boolean) -> Unit
) {
    // Plain remember is used because the global layout listener recomputes the flag; it starts as
    // false, so the switch shows until a layout pass reports the keyboard.
    val isKeyboardVisible = remember { mutableStateOf(false) }
    val view = LocalView.current
    // Tracks the soft keyboard so that the offers are hidden while it is shown
    DisposableEffect(view) {
        // The listener runs on every global layout of the view tree; when the view has no root
        // insets, the null fails the comparison with true, which counts as the keyboard being
        // hidden.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            isKeyboardVisible.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The listener is removed on dispose or when the view key changes, so no stale listener
        // keeps writing to state after this composable leaves the composition.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    // The onChange lambda ignores its argument and flips switchState itself, then reports the new
    // value to the caller; the switch is disabled while isProgress is true.
    if (!isKeyboardVisible.value) {
        Switch(
            text = stringResource(R.string.auth_password_create_offers, offersLink),
            modifier = Modifier
                .padding(top = LocalDimens.current.verticalPadding),
            checked = switchState.value,
            enabled = !content.isProgress,
            textStyle = LocalTypography.current.captionSecondary.copy(color = LocalColors.current.text.primary),
            onChange = {
                switchState.value = !switchState.value
                onChange(switchState.value)
            }
        )
    }
}

@Composable
internal fun PasswordCreateScreen(
    state: PasswordCreateContent2,
    events: ReceiveChannel<Any>,
    isEmailContext: Boolean,
    remoteConfig: RemoteConfig,
    processType: ProcessType,
    productType: Config.ProductType?,
    onBack: () -> Unit,
    changeFirstPassword: (String) -> Unit,
    changeSecondPassword: (String) -> Unit,
    generatePassword: () -> Unit,
    onPasswordDone: (String) -> Unit,
    onCreatePassword: () -> Unit,
    onOffersCheckedChange: (Boolean) -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // The NoticeService is rebuilt on each recomposition, but it always wraps the same remembered
    // host state.
    val noticeService = NoticeService(snackbarHostState)

    // Only PasswordCreateMessage.ShowMessage is handled, and any other object received on the
    // channel matches no branch and is dropped.
    events.observe { event ->
        when (event) {
            is PasswordCreateMessage.ShowMessage -> noticeService.showNotice(event.message)
        }
    }

    // The text is seeded from state only when first created and is restored after recreation; from
    // then on the field displays this local value, not state.firstPassword.
    val firstPassword = rememberSaveable { mutableStateOf(state.firstPassword) }
    val secondPassword = rememberSaveable { mutableStateOf(state.secondPassword) }
    // The focus flags are saveable, so the rule rows and the mismatch hint keep their visibility
    // after recreation.
    val isFirstPasswordFocused = rememberSaveable { mutableStateOf(false) }
    val isSecondPasswordFocused = rememberSaveable { mutableStateOf(false) }
    // The offers switch starts checked, and because plain remember is used it returns to true
    // whenever this screen is composed anew.
    val switchOffers = remember { mutableStateOf(true) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { PasswordCreateTitle(processType = processType, onBack = onBack) },
        snackbarHost = { NoticeContent(snackbarHostState = snackbarHostState, noticeService = noticeService) },
        backgroundColor = LocalColors.current.theme.tertiary
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // Each edit updates the local text first, so typing is echoed at once, and then passes
            // the value on for validation; isError reads state, so the error colour follows only
            // once new state arrives.
            TextField(
                value = firstPassword.value,
                onValueChange = {
                    firstPassword.value = it
                    changeFirstPassword(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalDimens.current.verticalPadding)
                    .onFocusChanged { isFirstPasswordFocused.value = it.isFocused },
                enabled = !state.isProgress,
                label = { Text(text = stringResource(R.string.auth_password_create_new_password)) },
                isError = state.firstPassword.isNotEmpty() && !state.isValidFirstPassword,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )
            // Rule rows show while the field is focused or while state holds a non-empty first
            // password. For example, unfocused and empty hides them, but unfocused with "abc"
            // keeps them showing the flags from state.
            if (isFirstPasswordFocused.value || state.firstPassword.isNotEmpty()) {
                ValidationViews(
                    isValidLength = state.isValidLength,
                    isValidLetters = state.isValidLetters,
                    isValidNumbers = state.isValidNumbersContains
                )
            }
            // This field follows the same pattern as the first, plus an IME Done action that sends
            // the locally held text through onPasswordDone, apart from the confirm button's
            // onCreatePassword.
            TextField(
                value = secondPassword.value,
                onValueChange = {
                    secondPassword.value = it
                    changeSecondPassword(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalDimens.current.verticalPadding)
                    .onFocusChanged { isSecondPasswordFocused.value = it.isFocused },
                enabled = !state.isProgress,
                label = { Text(text = stringResource(R.string.auth_password_create_repeat_new_password)) },
                isError = state.secondPassword.isNotEmpty() && !state.isValidSecondPassword,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onPasswordDone(secondPassword.value) })
            )
            // The mismatch hint waits until focus leaves the repeat field, so it does not appear
            // while the user is still typing there; it also needs a non-empty second password in
            // state and isValidSecondPassword set to false.
            if (!isSecondPasswordFocused.value && state.secondPassword.isNotEmpty() && !state.isValidSecondPassword) {
                Text(
                    text = stringResource(R.string.auth_password_create_validation_matching),
                    modifier = Modifier.padding(horizontal = LocalDimens.current.smallGap)
                )
            }

            GeneratePasswordButton(
                type = productType,
                isEnabled = !state.isProgress,
                onClick = generatePassword
            )

            // The weighted spacer takes all the free height in the Column, which pushes the
            // actions to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // switchOffers is passed as the shared MutableState, so a toggle made inside
            // OffersBlock is the value this screen remembers.
            PasswordCreateActions(
                content = state,
                processType = processType,
                productType = productType,
                switchState = switchOffers,
                isEmailContext = isEmailContext,
                remoteConfig = remoteConfig,
                onClick = onCreatePassword,
                onOffersCheckedChange = onOffersCheckedChange
            )
        }
    }
}

@Composable
internal fun PasswordCreateActions(
    content: PasswordCreateContent2,
    processType: ProcessType,
    productType: Config.ProductType?,
    switchState: MutableState<Boolean>,
    isEmailContext: Boolean,
    remoteConfig: RemoteConfig,
    onClick: () -> Unit,
    onOffersCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = LocalDimens.current.smallGap)
            .fillMaxWidth()
    ) {
        // Offers show unless the product is WEBBANKIR or the flow is CHANGE_PASSWORD; a null
        // productType is not WEBBANKIR, so the block shows for it.
        if (productType != Config.ProductType.WEBBANKIR && processType != ProcessType.CHANGE_PASSWORD) {
            OffersBlock(
                content = content,
                switchState = switchState,
                onChange = onOffersCheckedChange
            )
        }

        // The button's enabled state depends only on isProgress and ignores the validation flags.
        SuccessButton(
            text = stringResource(R.string.auth_password_create_action_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalDimens.current.smallGap),
            isEnabled = !content.isProgress,
            onClick = onClick
        )

        // The agreement link is left out for CHANGE_PASSWORD and PASSWORD_RECOVERY.
        if (!listOf(ProcessType.CHANGE_PASSWORD, ProcessType.PASSWORD_RECOVERY).contains(processType)) {
            // The text comes from remoteConfig, taking the email variant when isEmailContext is
            // true.
            AgreementLink(if (isEmailContext) remoteConfig.userWithEmailAgreementTitle else remoteConfig.userAgreementTitle)
        }
    }
}

/**
 * Draws three rule rows, in the order length, letters and digits, each marked by its flag, with a
 * test tag on each row.
 */
@Composable
internal fun ValidationViews(
    isValidLength: Boolean,
    isValidLetters: Boolean,
    isValidNumbers: Boolean
) {
    // The first row gets smallGap above it and the next two get tinyGap, so the group stands off
    // from the field but stays compact.
    RuleRow(
        Modifier
            .testTag("PasswordCreateScreen.validateLengthView")
            .padding(
                start = LocalDimens.current.smallGap,
                top = LocalDimens.current.smallGap,
                end = LocalDimens.current.smallGap
            ),
        stringResource(R.string.auth_password_create_validation_symbols_count),
        isValidLength
    )
    RuleRow(
        Modifier
            .testTag("PasswordCreateScreen.validateCaseView")
            .padding(
                start = LocalDimens.current.smallGap,
                top = LocalDimens.current.tinyGap,
                end = LocalDimens.current.smallGap
            ),
        stringResource(R.string.auth_password_create_validation_letters),
        isValidLetters
    )
    RuleRow(
        Modifier
            .testTag("PasswordCreateScreen.validateNumbersView")
            .padding(
                start = LocalDimens.current.smallGap,
                top = LocalDimens.current.tinyGap,
                end = LocalDimens.current.smallGap
            ),
        stringResource(R.string.auth_password_create_validation_numbers),
        isValidNumbers
    )
}
