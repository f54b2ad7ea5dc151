/*
 * Runs the sign-in password screen. A view-model store reduces Command values with
 * PasswordEnterReducer over PasswordEnterHandler. Each Status becomes a PasswordEnterState drawn
 * by PasswordEnterContent inside a Scaffold whose snackbar shows the notices. One LaunchedEffect
 * passes the route to sendProcessType, shows the notices from an unlimited channel, and turns
 * store errors into the default alert. The same effect hands each store effect to
 * passwordEnterEffectHandler together with the router, the route and a loading flag. Continue
 * sends CheckExpiration with the typed password and the route's process data.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.material3.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.AuthApi
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.password.enter.CheckExpiration
import ru.evtatia.sdk.auth.password.enter.Command
import ru.evtatia.sdk.auth.password.enter.Effect
import ru.evtatia.sdk.auth.password.enter.PasswordChanged
import ru.evtatia.sdk.auth.password.enter.PasswordEnterBackAction
import ru.evtatia.sdk.auth.password.enter.PasswordEnterContent as ContentStatus
import ru.evtatia.sdk.auth.password.enter.Progress
import ru.evtatia.sdk.auth.password.enter.Status
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterHandler
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterReducer
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.auth.utils.ErrorTextResolver
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * The password step of a sign-in (the Kotlin form of the compiled PasswordEnterScreenKt): the
 * feature's store runs [PasswordEnterReducer] over the server calls of [PasswordEnterHandler]; its
 * states draw [PasswordEnterContent], its effects go to [passwordEnterEffectHandler], its notices
 * to the snackbar.
 */
@Composable
internal fun PasswordEnterScreen(route: AuthRoute.PasswordEnter, config: Config, router: AuthRouter) {
    val context = LocalContext.current
    // viewModel builds the store once per owner and keeps it across recompositions and
    // configuration changes.
    val store = viewModel { passwordEnterStore(config) }
    // Unlimited, so posting a notice never waits for the snackbar to finish the one before.
    val noticeChannel = remember { Channel<NoticeMessage>(Channel.UNLIMITED) }
    val snackbar = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbar)
    // Handed only to the effect handler; the state drawn here does not read it.
    val isLoading = remember { mutableStateOf(false) }
    // The field's text, held by the screen apart from the password in the store's status.
    val passwordState = remember { mutableStateOf("") }
    val status by store.states.collectAsState()
    LaunchedEffect(store) {
        launch { sendProcessType(store, route) }
        // Notices are shown one after another in the order they were sent.
        launch { for (notice in noticeChannel) showNotice(notice, noticeService) }
        launch { for (error in store.errors) showDefaultError(noticeChannel, context) }
        // Effects are handled one at a time in the order the store emits them, and the loop keeps
        // the LaunchedEffect alive.
        for (effect in store.effects) {
            passwordEnterEffectHandler(effect, noticeChannel, ErrorMapper(context), context, config, router, route, isLoading)
        }
    }
    // A refusal reaches the field only when it is a FeatureFailure; any other failure leaves no
    // text under the field. Any status other than the two shown draws the loading state with an
    // empty password.
    val state = when (val s = status) {
        is ContentStatus -> PasswordEnterState(false, s.password, s.error as? FeatureFailure)
        is Progress -> PasswordEnterState(true, s.password, null)
        else -> PasswordEnterState(true, "", null)
    }
    // PasswordEnterContent returns a function that is applied to the Scaffold's inner padding.
    Scaffold(snackbarHost = { NoticeHost(snackbar, noticeService) }) { padding ->
        PasswordEnterContent(
            state = state,
            onContinue = { store.accept(CheckExpiration(it, route.processType, route.processId, route.expireAt.value)) },
            processType = route.processType,
            productType = config.productType,
            remoteConfig = config.remoteConfig,
            forceLogin = false,
            account = route.account,
            onPasswordChange = { store.accept(PasswordChanged(it)) },
            onForgotPasswordClick = { store.accept(PasswordEnterBackAction) },
            showServices = config.showServices,
            passwordState = passwordState,
            errorTextResolver = ErrorTextResolver(context)
        )(padding)
    }
}

/** The store of the password step: the form first, then each action reduced by [PasswordEnterReducer]. */
@Suppress("UNCHECKED_CAST")
private fun passwordEnterStore(config: Config): Store<Status, Command, Effect> {
    val host = config.apiHost
    // The handler uses three APIs on the same host, AuthApi.WALLET and a new YooProfiler for each
    // store.
    val handler = PasswordEnterHandler(LoginApi(host), PasswordRecoveryApi(host), ServerTimeApi(host), AuthApi.WALLET, YooProfiler())
    // The first transition is a Content with an empty password and one SyncEffect built from h.c.
    val initial = { h: Handler2<Status, Command, Effect> ->
        Transition<Status, Command>(ContentStatus(""), listOf(SyncEffect(h.c)))
    }
    // The three members of the Handler2 are cast through Any to the untyped function types the
    // reducer takes; generic parameters are not checked at run time.
    val logic = { h: Handler2<Status, Command, Effect> ->
        PasswordEnterReducer(
            h.a as Any as (Any?, Any?) -> Any?,
            h.b as Any as (Any?, Any?) -> Any?,
            h.c as Any as (Any?) -> Any?,
            handler,
            null
        )
    }
    // The typed lambdas are cast to raw Function1 to fit Store's constructor.
    return Store("PasswordEnter", initial as Function1<*, *>, logic as Function1<*, *>)
}
