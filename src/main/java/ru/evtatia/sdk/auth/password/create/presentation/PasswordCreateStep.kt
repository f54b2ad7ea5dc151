/*
 * Runs the password creation screen. A view-model store reduces the screen's inputs with
 * PasswordCreateReducer over PasswordCreateHandler, and its state is mapped onto
 * PasswordCreateContent2 for PasswordCreateScreen. One long-running effect starts the store from
 * the route, sends store effects to the router or PasswordCreateEffectHandler, and turns store
 * errors into a default alert. Notices travel through two unlimited channels: whatever lands in
 * effectChannel is relayed into events, with each NoticeMessage wrapped as
 * PasswordCreateMessage.ShowMessage. Once processExpired turns true, the sign-in reopens from its
 * start.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.LocationProvider
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.password.create.CloseScreen
import ru.evtatia.sdk.auth.password.create.Content
import ru.evtatia.sdk.auth.password.create.FirstPasswordChanged
import ru.evtatia.sdk.auth.password.create.OffersChecked
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateCloseEvent
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.PasswordCreateState
import ru.evtatia.sdk.auth.password.create.Progress
import ru.evtatia.sdk.auth.password.create.SecondPasswordChanged
import ru.evtatia.sdk.auth.password.create.ShowHelp
import ru.evtatia.sdk.auth.password.create.ValidateBeforeSubmit
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateHandler
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateReducer
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition
import com.jalrorel.game.free.superfarmers.R

/**
 * The password creation of a registration, enrollment or password recovery (the Kotlin form of
 * the compiled PasswordCreateScreenKt): the feature's store runs [PasswordCreateReducer] over the
 * server calls of [PasswordCreateHandler]; its states draw [PasswordCreateScreen], its effects go
 * to [PasswordCreateEffectHandler], whose notices reach the screen as its messages.
 */
@Composable
internal fun PasswordCreateStep(route: AuthRoute.PasswordCreate, config: Config, resultData: ResultData, router: AuthRouter) {
    val context = LocalContext.current
    // viewModel keeps one store per owner across recompositions and configuration changes, so the
    // registration's random id in passwordCreateStore is made once too.
    val store = viewModel { passwordCreateStore(config) }
    // Unlimited, so a send from the effect handler never waits for the screen to read.
    val effectChannel = remember { Channel<Any>(Channel.UNLIMITED) }
    // The channel PasswordCreateScreen reads; values enter it only through the relay below.
    val events = remember { Channel<Any>(Channel.UNLIMITED) }
    val processExpired = remember { mutableStateOf(false) }
    // Remembered with the effect channel and the expired flag, so one handler lives as long as the
    // screen.
    val handler = remember { PasswordCreateEffectHandler(effectChannel, ErrorMapper(context), router, processExpired, context, resultData, route) }
    val status by store.states.collectAsState()
    LaunchedEffect(store) {
        // Each job gets its own child coroutine so that none blocks the effects loop below.
        launch { PasswordCreateInitializer(store, route)() }
        launch { for (message in effectChannel) events.send(if (message is NoticeMessage) PasswordCreateMessage.ShowMessage(message) else message) }
        launch {
            // Every store error, whatever its kind, becomes the same default alert; the error
            // itself is not shown.
            for (error in store.errors) {
                effectChannel.send(NoticeMessage(Notice.Type.ALERT, context.getString(R.string.auth_default_error)))
            }
        }
        // This loop runs in the LaunchedEffect's own coroutine after the children start. It keeps
        // the effect alive until the store's effects end or the screen leaves.
        for (effect in store.effects) when (effect) {
            is CloseScreen -> router.back()
            // The help screen is not in the sign-in's routes.
            is ShowHelp -> Unit
            else -> handler(effect)
        }
    }
    // The process expired: the sign-in starts again.
    LaunchedEffect(processExpired.value) { if (processExpired.value) router.openScreen() }
    // Content passes every rule flag. Progress passes only the passwords with loading set to true,
    // so the rule flags take PasswordCreateContent2's defaults.
    val state = when (val s = status) {
        is Content -> PasswordCreateContent2(
            false, s.firstPassword, s.secondPassword, s.isValidLetters, s.isValidLength, s.isValidNumbersContains,
            s.isValidFirstPassword, s.isValidSecondPassword
        )
        is Progress -> PasswordCreateContent2(true, s.firstPassword, s.secondPassword)
    }
    // One submit serves both the keyboard action and the button. Its argument is ignored, which is
    // why onCreatePassword passes null. A route without expireAt sends null.
    val submit = { _: Any? -> store.accept(ValidateBeforeSubmit(route.processType, route.processId, route.expireAt?.value)) }
    PasswordCreateScreen(
        state = state,
        events = events,
        isEmailContext = route.isEmailSet,
        remoteConfig = config.remoteConfig ?: RemoteConfig(),
        processType = route.processType,
        productType = config.productType,
        onBack = { store.accept(PasswordCreateCloseEvent) },
        changeFirstPassword = { store.accept(FirstPasswordChanged(it)) },
        changeSecondPassword = { store.accept(SecondPasswordChanged(it)) },
        // The generator of the WEBBANKIR product (GeneratePasswordFunction) is not in yet.
        generatePassword = {},
        onPasswordDone = submit,
        onCreatePassword = { submit(null) },
        onOffersCheckedChange = { store.accept(OffersChecked(it)) }
    )
}

/** The store of the password creation: the empty form first, then each action reduced by [PasswordCreateReducer]. */
@Suppress("UNCHECKED_CAST")
private fun passwordCreateStore(config: Config): Store<PasswordCreateState, PasswordCreateAction, PasswordCreateEffect> {
    val host = config.apiHost
    // A fresh random UUID string per store goes to the registration repository along with the
    // location header manager.
    val registration = RegistrationRepository(RegistrationApi(host), UUID.randomUUID().toString(), LocationProvider.provideLocationHeaderManager())
    val handler = PasswordCreateHandler(AcceptTermsApi(host), registration, PasswordRecoveryApi(host), ServerTimeApi(host))
    // The first transition is an empty Content with one SyncEffect built from h.c.
    val initial = { h: Handler2<PasswordCreateState, PasswordCreateAction, PasswordCreateEffect> ->
        Transition<PasswordCreateState, PasswordCreateAction>(Content(), listOf(SyncEffect(h.c)))
    }
    // Each reducer takes the three members of the Handler2, the shared handler and a null last
    // argument.
    val logic = { h: Handler2<PasswordCreateState, PasswordCreateAction, PasswordCreateEffect> ->
        PasswordCreateReducer(h.a, h.b, h.c, handler, null)
    }
    // The typed lambdas are cast to raw Function1 to fit Store's constructor. The cast is
    // unchecked, so a wrong parameter type would surface only when the store calls them.
    return Store("PasswordCreate", initial as Function1<*, *>, logic as Function1<*, *>)
}
