/*
 * Renders the phone-entry step of the auth flow and decides when its Next button may be pressed.
 * PhoneEnterScaffold supplies the top bar and notice host, and shows PhoneEnterScreen only while
 * the state is PhoneEnterContent. PhoneEnterScreen keeps the digits typed so far in saveable
 * state, cleans each edit with the two patterns, and re-runs isPhoneNumberValid on every change.
 * EnterPhoneContent pins the action buttons below the scrolling form and sends the current number
 * out through onNextButtonClick.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import android.support.v4.media.session.a_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType

import buttons.FlatButton
import buttons.PrimaryButton

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.jalrorel.game.free.superfarmers.R

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.phoneNumberUtil
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.showNotice
import ru.evtatia.sdk.guiCompose.views.text.LinkedText
import ru.evtatia.sdk.marchcompose.extensions.ObserveEffects

import textfield.TextInputField
import theme.LocalThemeColors

/**
 * Matches every character that is not a digit or a plus, so pasted text like "+7 (912) 345-67-89"
 * becomes "+79123456789".
 */
private val NON_PHONE_CHARS_PATTERN = Regex("[^\\d+]")
/**
 * Matches one leading +7, 7 or 8; the alternation tries "+7" first, so "+79123456789" and
 * "89123456789" both lose their prefix and become "9123456789".
 */
private val COUNTRY_CODE_PREFIX_PATTERN = Regex("^(\\+7|7|8)")

@Composable
internal fun PhoneInputField(
    value: String,
    prefix: String,
    modifier: Modifier,
    mask: String,
    maskChar: Char = '0',
    label: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit
) {
    // The mask and prefix are applied only through the visual transformation, so value and
    // onValueChange carry the unformatted digits, not the displayed "+x 000 000-00-00" form.
    TextInputField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        enabled = enabled,
        visualTransformation = PhoneMaskTransformation(prefix, mask),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true
    )
}

@Composable
internal fun EnterPhoneContent(
    state: PhoneEnterContent,
    phoneNumber: String,
    isNextButtonEnabled: Boolean,
    config: Config?,
    processType: ProcessType,
    oauthLinkStatus: OauthResult.OauthLinkStatus?,
    onNextButtonClick: (String) -> Unit,
    onPhoneDisableClick: () -> Unit,
    onIdentificationClick: (String) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click lambda is rebuilt on each recomposition, so it always sends the phoneNumber
        // passed in most recently rather than the value at first composition.
        PrimaryButton(
            modifier = Modifier
                .padding(
                    start = a_2.x(currentComposer).spaceM,
                    top = a_2.x(currentComposer).spaceL,
                    end = a_2.x(currentComposer).spaceM,
                    bottom = a_2.x(currentComposer).spaceM
                )
                .fillMaxWidth(),
            text = stringResource(R.string.auth_phone_enter_action_text),
            isProgress = state.isProgress,
            enabled = isNextButtonEnabled,
            onClick = { onNextButtonClick(phoneNumber) }
        )

        // Only the PASSWORD_RECOVERY process offers the option to proceed without the phone via
        // onPhoneDisableClick.
        if (processType == ProcessType.PASSWORD_RECOVERY) {
            FlatButton(
                text = stringResource(R.string.auth_password_recovery_phone_disable),
                modifier = Modifier
                    .padding(
                        start = a_2.x(currentComposer).spaceM,
                        end = a_2.x(currentComposer).spaceM,
                        bottom = a_2.x(currentComposer).spaceM
                    )
                    .fillMaxWidth(),
                onClick = onPhoneDisableClick
            )
        }

        // All four conditions must hold: a non-null config that allows identification, config's
        // own process type equal to the checked login type, and an OAuth link status of
        // ACCOUNT_CREATED; a null config or status hides the informer.
        if (config != null && config.identificationAccessible && config.processType == Config.ProcessType.LOGIN_SBER && oauthLinkStatus == OauthResult.OauthLinkStatus.ACCOUNT_CREATED) {
            LinkedText(
                modifier = Modifier
                    .padding(bottom = a_2.x(currentComposer).spaceM)
                    .padding(horizontal = a_2.x(currentComposer).spaceM),
                text = stringResource(R.string.auth_enter_phone_identification_informer_text),
                style = a_2.B(currentComposer).body.copy(color = a_2.w(currentComposer).text.secondary),
                onLinkClick = onIdentificationClick
            )
        }
    }
}

@Composable
internal fun PhoneEnterScreen(
    state: PhoneEnterContent,
    config: Config?,
    processType: ProcessType,
    oauthLinkStatus: OauthResult.OauthLinkStatus?,
    isPasswordRecoveryMode: Boolean,
    openCountrySelectionScreen: () -> Unit,
    onNextButtonClick: (String) -> Unit,
    onPhoneDisableClick: () -> Unit,
    onIdentificationClick: (String) -> Unit
) {
    // rememberSaveable keeps the typed digits across configuration changes and process recreation;
    // it is seeded from state.phone only on first composition, so later changes to state.phone do
    // not overwrite what the user typed.
    val phoneNumber = rememberSaveable {
        mutableStateOf(state.phone)
    }
    // Plain remember is not saved, so after recreation the flag is recomputed from the restored
    // number. It has no keys and is otherwise updated only inside onValueChange, so a change of
    // country or process type is not reflected until the next edit.
    val isNextButtonEnabled = remember {
        mutableStateOf(isPhoneNumberValid(phoneNumber.value, state.country.countryCode, processType))
    }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f) gives the scrolling form all leftover height, keeping EnterPhoneContent's
        // buttons at the bottom of the outer column.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // CHANGE_PHONE gets its own title; every other process type shares the enter-phone
            // title.
            Text(
                text = stringResource(
                    if (processType == ProcessType.CHANGE_PHONE) R.string.auth_phone_change_screen_title else R.string.auth_phone_enter_screen_title
                ),
                modifier = Modifier.padding(horizontal = a_2.x(currentComposer).spaceM),
                style = a_2.B(currentComposer).title
            )

            // When isPasswordRecoveryMode is true, the masked field is used with the country
            // prefix drawn in front; otherwise a plain field is shown and the country code is
            // stripped from the text itself.
            if (isPasswordRecoveryMode) {
                PhoneInputField(
                    value = phoneNumber.value,
                    label = stringResource(R.string.auth_phone_enter_label, state.country.title),
                    prefix = "${state.country.phonePrefix} ",
                    modifier = Modifier
                        .padding(
                            start = a_2.x(currentComposer).spaceM,
                            top = a_2.x(currentComposer).spaceM,
                            end = a_2.x(currentComposer).spaceM
                        ),
                    mask = "000 000-00-00",
                    enabled = !state.isProgress,
                    onValueChange = {
                        val phone = it.replace(NON_PHONE_CHARS_PATTERN, "")
                        phoneNumber.value = phone
                        isNextButtonEnabled.value = isPhoneNumberValid(phone, state.country.countryCode, processType)
                    }
                )

            } else {
                // In this field the user may type or paste a full international number, so both
                // patterns run: "8 912 345 67 89" becomes "89123456789" and then "9123456789",
                // which is what gets stored and validated.
                TextInputField(
                    modifier = Modifier
                        .padding(
                            start = a_2.x(currentComposer).spaceM,
                            top = a_2.x(currentComposer).spaceM,
                            end = a_2.x(currentComposer).spaceM
                        ),
                    value = phoneNumber.value,
                    label = stringResource(R.string.auth_password_recovery_phone),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    enabled = !state.isProgress,
                    onValueChange = {
                        val phone = it.replace(NON_PHONE_CHARS_PATTERN, "").replace(COUNTRY_CODE_PREFIX_PATTERN, "")
                        phoneNumber.value = phone
                        isNextButtonEnabled.value = isPhoneNumberValid(phone, state.country.countryCode, processType)
                    },
                    singleLine = true
                )
            }
            // The country picker is hidden in PASSWORD_RECOVERY and is not clickable while a
            // request is in progress, matching the disabled input fields.
            if (processType != ProcessType.PASSWORD_RECOVERY) {
                Text(
                    modifier = Modifier
                        .padding(a_2.x(currentComposer).spaceXS)
                        .padding(horizontal = a_2.x(currentComposer).spaceM)
                        .clickable(
                            enabled = !state.isProgress,
                            role = Role.Button,
                            onClick = openCountrySelectionScreen
                        ),
                    text = stringResource(R.string.auth_phone_action_change_country),
                    style = a_2.B(currentComposer).caption,
                    color = a_2.w(currentComposer).theme.tint.accent
                )
            }
        }
        EnterPhoneContent(
            state = state,
            phoneNumber = phoneNumber.value,
            isNextButtonEnabled = isNextButtonEnabled.value,
            config = config,
            processType = processType,
            oauthLinkStatus = oauthLinkStatus,
            onNextButtonClick = onNextButtonClick,
            onPhoneDisableClick = onPhoneDisableClick,
            onIdentificationClick = onIdentificationClick
        )
    }
}

@Composable
internal fun PhoneEnterScaffold(
    uiState: PhoneEnterUiState,
    snackbarMessageChannel: kotlinx.coroutines.channels.ReceiveChannel<NoticeMessage>,
    config: Config?,
    processType: ProcessType,
    oauthLinkStatus: OauthResult.OauthLinkStatus?,
    isPasswordRecoveryMode: Boolean,
    onBackButtonClick: () -> Unit,
    openCountrySelectionScreen: () -> Unit,
    onNextButtonClick: (String) -> Unit,
    onPhoneDisableClick: () -> Unit,
    onIdentificationClick: (String) -> Unit
) {
    // Both objects are remembered so the same host state and service survive recompositions; a new
    // SnackbarHostState would drop a notice that is currently showing.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = remember { NoticeService(snackbarHostState) }

    // Each NoticeMessage received from the channel is handed to noticeService.showNotice, which
    // displays it through the same snackbarHostState given to NoticeHost below.
    ObserveEffects(snackbarMessageChannel) { notice ->
        noticeService.showNotice(notice)
    }

    // imePadding on the Scaffold lifts the whole layout, including the bottom buttons, above the
    // on-screen keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackButtonClick) {
                        // Any other PhoneEnterUiState leaves the body empty under the top bar; the
                        // Scaffold's content padding is ignored.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = LocalThemeColors.current.theme.background
    ) { _ ->
        if (uiState is PhoneEnterContent) {
            PhoneEnterScreen(
                state = uiState,
                config = config,
                processType = processType,
                oauthLinkStatus = oauthLinkStatus,
                isPasswordRecoveryMode = isPasswordRecoveryMode,
                openCountrySelectionScreen = openCountrySelectionScreen,
                onNextButtonClick = onNextButtonClick,
                onPhoneDisableClick = onPhoneDisableClick,
                onIdentificationClick = onIdentificationClick
            )
        }
    }
}

// countryCode is the region used as default when parsing the number
internal fun isPhoneNumberValid(
    phone: String,
    countryCode: String,
    processType: ProcessType
): Boolean {
    // Outside PASSWORD_RECOVERY the number must parse and be IS_POSSIBLE. With a region such as
    // "RU", "9123456789" has a national length of ten digits and passes, while "912" is reported
    // TOO_SHORT and fails. Other results such as TOO_LONG, INVALID_COUNTRY_CODE or
    // IS_POSSIBLE_LOCAL_ONLY also fail.
    if (processType != ProcessType.PASSWORD_RECOVERY) {
        try {
            val phoneUtil = phoneNumberUtil
            val phoneNumber = phoneUtil.parse(phone, countryCode)
            if (phoneUtil.isPossibleNumberWithReason(phoneNumber) != PhoneNumberUtil.ValidationResult.IS_POSSIBLE) {
                return false
            }
        } catch (e: Exception) {
            // parse throws NumberParseException for empty, non-numeric or unparsable input; this
            // catch turns that, and any other exception, into a disabled button instead of a
            // crash.
            return false
        }
    } else if (phone.isEmpty()) {
        // In PASSWORD_RECOVERY no number rules apply: any non-empty text counts as valid, and an
        // empty string does not.
        return false
    }
    return true
}
