/*
 * Runs the e-mail entry step of a registration or an enrollment by joining a store to a Compose
 * screen. The store is built once inside a ViewModel. A LaunchedEffect starts the process-type
 * initializer, feeds in any prefilled address, and routes errors and effects to an effect handler
 * that can navigate, post notices, raise an expiry flag or launch the confirmation activity. When
 * that activity returns RESULT_OK, ConfirmEmail is sent to the store, and a true expiry flag
 * reopens the sign-in. The store state is mapped to EmailEnterContentState for the scaffold, which
 * keeps its own copy of the typed text.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.support.v4.media.session.a_2
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalrorel.game.free.superfarmers.R
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.LocationProvider
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.email.enter.ChangeEmail
import ru.evtatia.sdk.auth.email.enter.CheckExpiration
import ru.evtatia.sdk.auth.email.enter.ConfirmEmail
import ru.evtatia.sdk.auth.email.enter.Content
import ru.evtatia.sdk.auth.email.enter.Effect
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterBackAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.auth.email.enter.EmailEnterWaitState
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterHandler
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterReducer
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeState
import ru.evtatia.sdk.guiCompose.views.notice.showNotice
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition
import ru.evtatia.sdk.marchcompose.extensions.CollectEffects
import ru.evtatia.sdk.auth.phone.enter.presentation.x
import theme.AppTheme

/**
 * The e-mail entry of a registration or an enrollment (the Kotlin form of the compiled
 * EmailEnterScreenKt): the feature's store runs [EmailEnterReducer] over the server calls of
 * [EmailEnterHandler]; its states draw [EmailEnterScreen], its effects go to the router or the
 * snackbar or a registration's two-factor confirmation through [EmailEnterEffectHandler]; the
 * confirmation's RESULT_OK reads the registration again and opens its next step.
 */
@Composable
internal fun EmailEnterStep(route: AuthRoute.EmailEnter, config: Config, router: AuthRouter) {
    val context = LocalContext.current
    // Remembered so that one mapper lives for the whole composition.
    val errorMapper = remember { ErrorMapper(context) }
    // The viewModel factory runs only for the first composition, so later changes to route and
    // config do not reach the store.
    val store = viewModel { emailEnterStore(config, route) }
    // UNLIMITED so that the handler and the error loop can send without waiting for the snackbar
    // to show earlier notices.
    val notices = remember { Channel<NoticeMessage>(Channel.UNLIMITED) }
    val status by store.states.collectAsState()
    // The flag is handed to the effect handler; setting it to true triggers the LaunchedEffect
    // keyed on it further down.
    val expired = remember { mutableStateOf(false) }
    // The launcher is registered during composition. Only RESULT_OK is acted on; a cancelled or
    // failed confirmation sends nothing to the store.
    val confirm = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) store.accept(ConfirmEmail(route.processId))
    }
    // A new handler object is built on each recomposition, but the effect loop keeps the one from
    // the composition that launched it. The remembered null state is the only part of its state
    // that lasts across recompositions.
    val handler = EmailEnterEffectHandler(notices, errorMapper, router, route, expired, remember { mutableStateOf(null) },
        EmailEnterAnalyticsLogger(store, route), confirm, context, config)
    LaunchedEffect(store) {
        // Launched as a child so that it runs alongside the effect loop, which never returns.
        launch { ProcessTypeInitializer(store, route)(this) }
        // The initial state already holds the prefilled address with false as its second field;
        // sending ChangeEmail puts that address through the reducer as if the user had typed it.
        route.prefilledEmail?.let { store.accept(ChangeEmail(it)) }
        // Errors go to a default notice in the same channel the handler uses.
        launch { for (error in store.errors) ShowDefaultErrorNotice(context, notices)(error) }
        // Placed last because it suspends for as long as the effects channel stays open.
        for (effect in store.effects) handler(effect)
    }
    // The process expired: the sign-in starts again.
    LaunchedEffect(expired.value) { if (expired.value) router.openScreen() }
    // While a call is in flight the wait state's saved form is drawn with the first flag true; any
    // other state draws an empty form.
    val state = when (val s = status) {
        is Content -> EmailEnterContentState(false, s.email, s.emailIsValid)
        is EmailEnterWaitState -> EmailEnterContentState(true, s.content.email, s.content.emailIsValid)
        else -> EmailEnterContentState(false)
    }
    // Remote texts are used only for one product type. The submit action sends CheckExpiration
    // with the route's expireAt, which is null when the route has no expiry.
    EmailEnterScaffold(
        contentState = state,
        notices = notices,
        config = config,
        remoteConfig = config.remoteConfig,
        useRemoteConfig = config.productType == Config.ProductType.WEBBANKIR,
        email = route.prefilledEmail,
        onEmailTextChange = { store.accept(ChangeEmail(it)) },
        onBackClick = { store.accept(EmailEnterBackAction) },
        action = { store.accept(CheckExpiration(route.processType, route.processId, route.expireAt?.value)) }
    )
}

/** The screen of the compiled showScreen: the top bar with back, the snackbar of [notices], the form. */
@Composable
internal fun EmailEnterScaffold(
    contentState: EmailEnterContentState,
    notices: ReceiveChannel<NoticeMessage>,
    config: Config,
    remoteConfig: RemoteConfig?,
    useRemoteConfig: Boolean,
    email: String?,
    onEmailTextChange: (String) -> Unit,
    onBackClick: () -> Unit,
    action: () -> Unit
) {
    // Remembered so that queued notices keep their host across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeState = rememberNoticeState(snackbarHostState)
    // Each notice taken from the channel is shown through the notice state, which then appears in
    // the snackbar host below.
    CollectEffects(notices) { notice -> noticeState.showNotice(notice) }
    // The prefilled address seeds the text only at first composition; a later change to email does
    // not replace what was typed.
    val emailText = remember { mutableStateOf(email.orEmpty()) }
    // imePadding keeps the form above the on-screen keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") } },
                backgroundColor = Color.White,
                elevation = 0.dp
            )
        },
        snackbarHost = { NoticeHost(snackbarHostState, noticeState) },
        backgroundColor = AppTheme.colors.background.main
    ) { padding ->
        EmailEnterScreen(useRemoteConfig, remoteConfig, contentState, action, config, emailText, onEmailTextChange, padding)
    }
}

/** The title over the form and why the address is asked for: the host's texts where [useRemoteConfig], else the screen's own. */
@Composable
internal fun showHeader(config: Config, remoteConfig: RemoteConfig?, useRemoteConfig: Boolean) {
    val space = a_2.x(currentComposer).spaceM
    // With remote texts on but a null config or title, the title is empty rather than falling back
    // to the string resource.
    val title = if (useRemoteConfig) remoteConfig?.emailEnterScreenTitle.orEmpty() else stringResource(R.string.auth_email_enter_screen_title)
    val subtitle = if (useRemoteConfig) remoteConfig?.emailEnterScreenSubtitle.orEmpty() else stringResource(R.string.auth_email_enter_info_other_reason)
    // One spacing value pads the title's sides and the subtitle's start, top and end.
    Text(title, Modifier.padding(horizontal = space), style = a_2.B().f)
    Text(subtitle, Modifier.padding(start = space, top = space, end = space), color = a_2.w().a.b, style = a_2.B().k)
}

/** The store of the e-mail entry: the form with no address first, then each action reduced by [EmailEnterReducer]. */
@Suppress("UNCHECKED_CAST")
private fun emailEnterStore(config: Config, route: AuthRoute.EmailEnter): Store<EmailEnterState, EmailEnterAction, Effect> {
    val host = config.apiHost
    // The registration repository gets a fresh random UUID each time the store is built, which
    // happens once per ViewModel.
    val registration = RegistrationRepository(RegistrationApi(host), UUID.randomUUID().toString(), LocationProvider.provideLocationHeaderManager())
    // All three clients share the configured host.
    val handler = EmailEnterHandler(AcceptTermsApi(host), registration, ServerTimeApi(host))
    // The first transition shows the form with the prefilled address (empty if none) and false as
    // its second field, plus one SyncEffect over the handler's third member.
    val initial = { h: Handler2<EmailEnterState, EmailEnterAction, Effect> ->
        Transition<EmailEnterState, EmailEnterAction>(Content(route.prefilledEmail.orEmpty(), false), listOf(SyncEffect(h.c)))
    }
    // The reducer receives the handler's three functions cast to raw function types, the handler
    // of server calls, and null.
    val logic = { h: Handler2<EmailEnterState, EmailEnterAction, Effect> ->
        EmailEnterReducer(
            h.a as Any as Function2<*, *, *>,
            h.b as Any as Function2<*, *, *>,
            h.c as Any as Function1<*, *>,
            handler,
            null
        )
    }
    // The untyped Function1 casts are why the unchecked-cast warning is suppressed.
    return Store("EmailEnter", initial as Function1<*, *>, logic as Function1<*, *>)
}
