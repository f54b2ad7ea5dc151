/*
 * Builds the Compose account-selection screen shown during login, registration or enrollment.
 * SelectAccountScreen wraps the body in a Scaffold with a back button and a snackbar host, and
 * feeds each notice from noticeHolder through NoticeService into that host. SelectAccountContent
 * turns the accounts into list entries, adds a create-account entry for REGISTRATION and
 * ENROLLMENT, and stacks the title, subtitle and list above the agreement text. The title,
 * subtitle and agreement each pick their text from the process type and product type. WEBBANKIR
 * takes strings from RemoteConfig, which become empty when the config or its field is null.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.p_2
import ru.evtatia.sdk.auth.Config.ProductType
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.text.HtmlText
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.two_fa.phoneCall.presentation.InformerBannerWithTheme
import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography

@Composable
fun NewAccountButton() {
    val spacing = LocalDimens.current

    val spacingModifier = Modifier
        .padding(vertical = spacing.spacingVertical)
        .padding(horizontal = spacing.spacingHorizontal)
        // Keeps the banner above the navigation bar
        .padding(
            bottom = with(LocalDensity.current) {
                // Converts the navigation bar's bottom inset from pixels to dp using the current
                // screen density.
                WindowInsets.navigationBars.getBottom(this).toDp()
            }
        )

    // Only the modifier varies here, because the icon and message come from fixed resources.
    InformerBannerWithTheme(
        modifier = spacingModifier,
        imageResource = painterResource(id = R.drawable.ic_attention_m),
        message = stringResource(id = R.string.auth_select_account_new_account_title)
    )
}

@Composable
fun AccountsList(
    items: ArrayList<Any>,
    enabled: Boolean,
    onClick: Function0<Unit>,
    onItemClick: Function1<Any, Unit>
) {
    // The builder is remembered against all four arguments, which are compared by equality. It is
    // rebuilt only when one of them changes, so a freshly built list that compares equal reuses
    // the existing builder.
    LazyColumn(
        content = remember(items, onClick, onItemClick, enabled) {
            LazyItemsBuilder(items, enabled, onClick, onItemClick)
        }
    )
}

@Composable
fun SelectAccountContent(
    processType: ProcessType,
    productType: ProductType,
    accounts: List<Account>,
    remoteConfig: RemoteConfig?,
    isAccountNameUsedAsTitle: Boolean,
    enabled: Boolean,
    onCreateAccount: Function0<Unit>,
    onAccountSelected: Function1<Any, Unit>
) {
    // Typed as Any so account entries and the create-account marker can share one list. A new list
    // is built on every recomposition.
    val items = ArrayList<Any>()
    // Accounts keep their input order. For example, two accounts under REGISTRATION give
    // [AccountItem, AccountItem, CreateAccountItem].
    accounts.map { account ->
        AccountItem(account = account, isAccountNameUsedAsTitle)
    }.run(items::addAll)

    // Only these two process types add the create-account entry. Any other process type lists
    // existing accounts only.
    if (processType == ProcessType.REGISTRATION || processType == ProcessType.ENROLLMENT) {
        items.add(CreateAccountItem)
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // Title, subtitle and list are laid out top to bottom, with the list last.
        ScreenTitle(processType, productType, remoteConfig)
        ScreenSubtitle(processType, productType, remoteConfig)
        AccountsList(
            items = items,
            enabled = enabled,
            onClick = onCreateAccount,
            onItemClick = onAccountSelected
        )
    }
    // Emitted after the Column as its sibling rather than inside it, so its position depends on
    // the parent layout.
    AgreementText(processType, productType, remoteConfig)
}

@Composable
fun AgreementText(
    processType: ProcessType,
    productType: ProductType,
    remoteConfig: RemoteConfig?
) {
    // This is the same process-type test that ScreenTitle and ScreenSubtitle use.
    val isEnrollmentMode = run {
        processType == ProcessType.REGISTRATION || processType == ProcessType.ENROLLMENT
    }

    val isWebBankirApp = run {
        productType == ProductType.WEBBANKIR
    }

    // Both conditions must hold, or nothing at all is emitted.
    if (isEnrollmentMode && isWebBankirApp) {
        val spacing = LocalDimens.current

        HtmlText(
            modifier = Modifier
                .padding(horizontal = spacing.spacingHorizontal)
                .padding(bottom = spacing.spacingHorizontal),
            text = remoteConfig?.selectAccountEnrollmentScreenAgreementTitle.orEmpty(),
            style = LocalTypography.current.caption.copy(color = LocalColors.current.text.secondary)
        )
    }
}

@Composable
fun SelectAccountScreen(
    viewModel: SelectPresentationMarker,
    noticeHolder: p_2<*>,
    processType: ProcessType,
    productType: ProductType,
    remoteConfig: RemoteConfig?,
    accounts: List<Account>,
    isAccountNameUsedAsTitle: Boolean,
    enabled: Boolean,
    onBack: Function0<Unit>,
    onCreateAccount: Function0<Unit>,
    onAccountSelected: Function1<Any, Unit>
) {
    // Remembering the host keeps the same snackbar state across recompositions. NoticeService is
    // recreated on each pass but wraps that same host.
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    val noticeService = NoticeService(snackbarHostState)

    // Each value that observe delivers is passed to showNotice, which displays it through the
    // snackbar host.
    noticeHolder.observe { managedAction ->
        noticeService.showNotice(managedAction)
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // A null contentDescription gives the back icon no accessibility label.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        backgroundColor = LocalColors.current.background.main,
        content = {
            SelectScreenContent(
                viewModel,
                processType,
                productType,
                accounts,
                remoteConfig,
                isAccountNameUsedAsTitle,
                enabled,
                onCreateAccount,
                onAccountSelected
            )
        }
    )
}

@Composable
fun ScreenSubtitle(
    processType: ProcessType,
    productType: ProductType,
    remoteConfig: RemoteConfig?
) {
    val spacing = LocalDimens.current

    // Unlike the title, the subtitle also gets vertical padding.
    val spacingModifier = Modifier
        .padding(horizontal = spacing.spacingHorizontal, vertical = spacing.spacingVertical)

    // All three conditions must hold; otherwise the subtitle is an empty string. The Text is still
    // composed in that case, so its vertical padding still takes space.
    val title = if (
        listOf(
            ProcessType.REGISTRATION,
            ProcessType.ENROLLMENT
        ).contains(processType) &&
        productType == ProductType.WEBBANKIR &&
        remoteConfig != null
    ) {
        remoteConfig.selectAccountEnrollmentScreenSubtitle.orEmpty()
    } else ""

    Text(
        modifier = spacingModifier,
        text = title,
        style = LocalTypography.current.body,
        color = LocalColors.current.text.secondary
    )
}

@Composable
fun ScreenTitle(processType: ProcessType, productType: ProductType, remoteConfig: RemoteConfig?) {
    val spacing = LocalDimens.current

    val spacingModifier = Modifier
        .padding(horizontal = spacing.spacingHorizontal)

    // ENROLLMENT with WEBBANKIR and a null config gives an empty title. ENROLLMENT with any other
    // product gives the local enrollment string. Any other process type gives the login string,
    // whatever the product.
    val title = if (
        listOf(
            ProcessType.REGISTRATION,
            ProcessType.ENROLLMENT
        ).contains(processType)
    ) {
        if (productType == ProductType.WEBBANKIR) {
            remoteConfig?.selectAccountEnrollmentScreenTitle.orEmpty()
        } else {
            stringResource(id = R.string.auth_select_account_enrollment_screen_title)
        }
    } else {
        stringResource(id = R.string.auth_select_account_login_screen_title)
    }

    Text(
        modifier = spacingModifier,
        text = title,
        style = LocalTypography.current.title
    )
}
