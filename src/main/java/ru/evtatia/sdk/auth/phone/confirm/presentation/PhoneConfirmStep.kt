/*
 * Runs the SMS-code screen. A view-model store reduces ConfirmEvent values with
 * SmsCodeConfirmReducer over ConfirmPhoneRequestHandler. Each ConfirmState becomes a
 * PhoneConfirmContent combined with the route's phone, code length and resend time. One
 * LaunchedEffect starts the store through PhoneConfirmStartAction and turns store errors into the
 * default alert. The same effect maps each action: a failure or an expiry becomes an alert on the
 * notice channel, ShowNextStep goes to router.showNextStep, and changing the phone or closing goes
 * back. Every change to the code sends CodeChanged with the route's process data.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.phone.confirm.BackInput
import ru.evtatia.sdk.auth.phone.confirm.ChangePhoneInput
import ru.evtatia.sdk.auth.phone.confirm.CloseAction
import ru.evtatia.sdk.auth.phone.confirm.CodeChanged
import ru.evtatia.sdk.auth.phone.confirm.ConfirmAction
import ru.evtatia.sdk.auth.phone.confirm.ConfirmChangePhone
import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent
import ru.evtatia.sdk.auth.phone.confirm.ConfirmLoading
import ru.evtatia.sdk.auth.phone.confirm.ConfirmState
import ru.evtatia.sdk.auth.phone.confirm.Content
import ru.evtatia.sdk.auth.phone.confirm.Progress
import ru.evtatia.sdk.auth.phone.confirm.ShowFailure
import ru.evtatia.sdk.auth.phone.confirm.ShowNextStep
import ru.evtatia.sdk.auth.phone.confirm.impl.ConfirmPhoneRequestHandler
import ru.evtatia.sdk.auth.phone.confirm.impl.SmsCodeConfirmReducer
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition

/**
 * The SMS-code step of a sign-in (the Kotlin form of the compiled PhoneConfirmScreenKt): the
 * feature's store runs [SmsCodeConfirmReducer] over the server calls of [ConfirmPhoneRequestHandler];
 * its states draw [PhoneConfirmScreen], its actions go to the router or the snackbar.
 */
@Composable
internal fun PhoneConfirmStep(route: AuthRoute.PhoneConfirm, config: Config, router: AuthRouter) {
    val context = LocalContext.current
    // One mapper serves both the failure actions and the error drawn under the code.
    val errorMapper = remember { ErrorMapper(context) }
    // Built once per owner; the route's resend time is read when the store is made.
    val store = viewModel { phoneConfirmStore(config, route) }
    // Unlimited, so sending an alert from the loops below never suspends them; PhoneConfirmScreen
    // reads it.
    val notices = remember { Channel<NoticeMessage>(Channel.UNLIMITED) }
    val status by store.states.collectAsState()
    LaunchedEffect(store) {
        // PhoneConfirmStartAction runs with this child coroutine's scope, apart from the action
        // loop.
        launch { PhoneConfirmStartAction(store, route)(this) }
        // Every store error becomes the same default alert, whatever its kind.
        launch { for (error in store.errors) notices.send(NoticeMessage(Notice.Type.ALERT, context.getString(R.string.auth_default_error))) }
        // An action that matches none of the branches is ignored. Changing the phone and closing
        // both simply go back.
        for (action in store.effects) when (action) {
            is ShowFailure -> notices.send(NoticeMessage(Notice.Type.ALERT, errorMapper.map(action.failure)))
            is ShowNextStep -> router.showNextStep(action.process, route)
            is ConfirmLoading -> notices.send(NoticeMessage(Notice.Type.ALERT, context.getString(R.string.auth_phone_confirm_expired)))
            is ConfirmChangePhone -> router.back()
            is CloseAction -> router.back()
        }
    }
    // The resend time and code length come from the route, not the state. Content maps its error
    // to text, or null when there is none. Progress shows loading with no error.
    val state = when (val s = status) {
        is Content -> PhoneConfirmContent(s.confirmCode, route.phone, route.secretLength, route.nextResendFrom.value, false, s.error?.let(errorMapper::map))
        is Progress -> PhoneConfirmContent(s.confirmCode, route.phone, route.secretLength, route.nextResendFrom.value, true, null)
    }
    // Back goes to the router directly, bypassing the store, and help does nothing.
    PhoneConfirmScreen(
        state = state,
        notices = notices,
        processType = route.processType,
        productType = config.productType,
        onBack = router::back,
        onRetry = { store.accept(BackInput(route.processType, route.processId)) },
        onCodeChanged = { store.accept(CodeChanged(it, route.secretLength, route.processType, route.processId, route.expireAt.value)) },
        onHelp = {},
        onForgot = { store.accept(ChangePhoneInput(route.processType, route.processId)) }
    )
}

/** The store of the SMS-code step: the empty form first, then each event reduced by [SmsCodeConfirmReducer]. */
@Suppress("UNCHECKED_CAST")
private fun phoneConfirmStore(config: Config, route: AuthRoute.PhoneConfirm): Store<ConfirmState, ConfirmEvent, ConfirmAction> {
    val host = config.apiHost
    // All four APIs share the configured host.
    val interactor = ConfirmPhoneRequestHandler(AcceptTermsApi(host), LoginApi(host), PasswordRecoveryApi(host), ServerTimeApi(host))
    // The first state is an empty Content that already carries the route's resend time, plus one
    // SyncEffect built from h.c.
    val initial = { h: Handler2<ConfirmState, ConfirmEvent, ConfirmAction> ->
        Transition<ConfirmState, ConfirmEvent>(Content(nextResendFrom = route.nextResendFrom.value), listOf(SyncEffect(h.c)))
    }
    // The three members of the Handler2 are cast through Any to raw function types for the
    // reducer, which takes the interactor and a null last argument.
    val logic = { h: Handler2<ConfirmState, ConfirmEvent, ConfirmAction> ->
        SmsCodeConfirmReducer(
            h.a as Any as Function2<*, *, *>,
            h.b as Any as Function2<*, *, *>,
            h.c as Any as Function1<*, *>,
            interactor,
            null
        )
    }
    // The typed lambdas are cast to raw Function1 to fit Store's constructor; the cast is
    // unchecked.
    return Store("PhoneConfirm", initial as Function1<*, *>, logic as Function1<*, *>)
}
