/*
 * Runs the e-mail code step of a password recovery by joining a store to a Compose screen. The
 * store is built once inside a ViewModel, and one LaunchedEffect then drains three streams: the
 * process type start, the store's errors and its effects. Effects either navigate through the
 * router or become notices, which queue in an unbounded channel that the scaffold reads. On each
 * recomposition the store's current state is mapped to a ContentState, and every screen callback
 * except back is turned into a store action that carries values from the route.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.email.confirm.BackAction
import ru.evtatia.sdk.auth.email.confirm.CheckExpiration
import ru.evtatia.sdk.auth.email.confirm.CloseAction
import ru.evtatia.sdk.auth.email.confirm.CodeInputState
import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.auth.email.confirm.ConfirmAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailState
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmDefaults
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmDismissAction
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmRetryAction
import ru.evtatia.sdk.auth.email.confirm.Invalid
import ru.evtatia.sdk.auth.email.confirm.OffersChecked
import ru.evtatia.sdk.auth.email.confirm.Progress
import ru.evtatia.sdk.auth.email.confirm.RetryAction
import ru.evtatia.sdk.auth.email.confirm.ShowFailure
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep
import ru.evtatia.sdk.auth.email.confirm.Valid
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmReducer
import ru.evtatia.sdk.auth.email.confirm.impl.RecoveryEmailConfirmProcessor
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition

/** What the screen's notice channel carries. */
internal typealias Effect = NoticeMessage

/**
 * The e-mail code step of a password recovery (the Kotlin form of the compiled
 * EmailConfirmScreen): the feature's store runs [EmailConfirmReducer] over the recovery's server
 * calls ([RecoveryEmailConfirmProcessor]); its states draw [EmailConfirmScaffold], its actions go to
 * the router or the snackbar as [EmailConfirmEffectHandler] does (the wait sheet of a too frequent
 * resend is not in yet: its failure shows as a notice).
 */
@Composable
internal fun EmailConfirmStep(route: AuthRoute.EmailConfirm, config: Config, resultData: ResultData, router: AuthRouter) {
    val context = LocalContext.current
    // Remembered so that one mapper serves the whole composition rather than a new one per
    // recomposition.
    val errorMapper = remember { ErrorMapper(context) }
    // The viewModel factory runs only when no store exists yet, so the config and route captured
    // here are the ones from the first composition; later route values never reach the store.
    val store = viewModel { emailConfirmStore(config, route) }
    // UNLIMITED makes send return at once, so the effect loop and the error loop never wait for
    // the snackbar; notices queue until the scaffold takes them.
    val notices = remember { Channel<NoticeMessage>(Channel.UNLIMITED) }
    // Each new store state recomposes the screen, which rebuilds the ContentState below.
    val status by store.states.collectAsState()
    // Keyed on the store, so these loops start once per store instance and are cancelled when the
    // step leaves composition.
    LaunchedEffect(store) {
        // Launched as a child because the effect loop below never returns while the effects
        // channel is open; code placed after that loop would never run.
        launch { ProcessTypeDispatcher(store, route)(this) }
        // Each store error becomes a notice through the same channel that effect failures use.
        launch { for (error in store.errors) ErrorNoticeEffect(context, notices)(error) }
        // Runs in the LaunchedEffect's own coroutine and is placed last because it blocks until
        // the channel closes.
        for (action in store.effects) when (action) {
            is ShowFailure -> notices.send(NoticeMessage(Notice.Type.ALERT, errorMapper.map(action.failure)))
            is ShowNextStep -> {
                // Recorded before navigating, so the offers choice has been stored by the time the
                // next step is shown.
                resultData.marketingNewsLetterByEmailAccepted = action.offersIsChecked
                // The current route is passed along, so the router knows which step is being left.
                router.showNextStep(action.process, route)
            }
            is CloseAction -> router.close()
            // Back to the step before: the address entry where another address is asked for.
            is BackAction, is RetryAction -> router.back()
            is EmailConfirmDefaults -> Unit
        }
    }
    // A null error gives no text; otherwise the ProcessError is wrapped in FeatureFailure so that
    // the same mapper used for ShowFailure turns it into text.
    val failure = { error: ProcessError? -> error?.let { errorMapper.map(FeatureFailure(it)) } }
    // Valid and Progress pass true as the fourth argument and Invalid passes false. Only Progress
    // passes true as the fifth argument and drops the error text. Any other state draws an empty
    // ConfirmScreenState.
    val state = when (val s = status) {
        is Valid -> ContentState(s.code, route.email, route.nextResendFrom.value, true, false, s.offersIsChecked, failure(s.error))
        is Progress -> ContentState(s.code, route.email, route.nextResendFrom.value, true, true, s.offersIsChecked, null)
        is Invalid -> ContentState(s.code, route.email, route.nextResendFrom.value, false, false, s.offersIsChecked, failure(s.error))
        else -> object : ConfirmScreenState {}
    }
    // Each callback sends one store action built from route fields, for example resend carries
    // processType and processId and confirm adds expireAt. onBack goes straight to the router and
    // skips the store, while onClose passes through it as EmailConfirmDismissAction.
    EmailConfirmScaffold(
        state = state,
        effects = notices,
        showForgotButton = route.isCurrentUserAccountEmail,
        config = config.remoteConfig,
        processType = route.processType,
        productType = config.productType,
        onEmailClick = { store.accept(EmailConfirmRetryAction) },
        onConfirmCodeChanged = { store.accept(CodeInputState(it, route.secretLength)) },
        onOffersChecked = { store.accept(OffersChecked(it)) },
        onResend = { store.accept(ConfirmEmailAction(route.processType, route.processId)) },
        onClickConfirm = { store.accept(CheckExpiration(route.processType, route.processId, route.expireAt.value)) },
        onClose = { store.accept(EmailConfirmDismissAction) },
        onForgot = { store.accept(ConfirmEmailEvent(route.processType, route.processId)) },
        onBack = router::back
    )
}

/** The top bar's end: closing the sign-in. */
@Composable
internal fun ToolbarActions(state: ConfirmScreenState, productType: Config.ProductType?, onClose: () -> Unit) {
    // The state and productType parameters are not read; the close button is shown in every case.
    IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = "Close") }
}

/** The snackbar of the screen's notices. */
@Composable
internal fun NoticeContentWrapper(hostState: SnackbarHostState, service: NoticeService) = NoticeHost(hostState, service)

/** The store of the e-mail code: the empty code first, then each action reduced by [EmailConfirmReducer]. */
@Suppress("UNCHECKED_CAST")
private fun emailConfirmStore(config: Config, route: AuthRoute.EmailConfirm): Store<ConfirmEmailState, CodeValidationResult, ConfirmAction> {
    val host = config.apiHost
    // Both APIs point at the same configured host.
    val processor = RecoveryEmailConfirmProcessor(PasswordRecoveryApi(host), ServerTimeApi(host))
    // The first transition shows Invalid with offers unchecked and the route's secretLength, and
    // runs one SyncEffect over the handler's third member.
    val initial = { h: Handler2<ConfirmEmailState, CodeValidationResult, ConfirmAction> ->
        Transition<ConfirmEmailState, CodeValidationResult>(Invalid(offersIsChecked = false, secretLength = route.secretLength), listOf(SyncEffect(h.c)))
    }
    // The reducer receives the handler's three functions cast to raw function types, the
    // processor, and null as its last argument.
    val logic = { h: Handler2<ConfirmEmailState, CodeValidationResult, ConfirmAction> ->
        EmailConfirmReducer(
            h.a as Any as Function2<*, *, *>,
            h.b as Any as Function2<*, *, *>,
            h.c as Any as Function1<*, *>,
            processor,
            null
        )
    }
    // Both lambdas are handed to the store as untyped Function1, which is why the unchecked-cast
    // warning is suppressed.
    return Store("EmailConfirm", initial as Function1<*, *>, logic as Function1<*, *>)
}
