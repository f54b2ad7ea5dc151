package ru.evtatia.sdk.auth.phone.enter.presentation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.slf4j.helpers.c_2
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.LocationProvider
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.phone.enter.CheckExpirationEvent
import ru.evtatia.sdk.auth.phone.enter.ConfirmPhoneEvent
import ru.evtatia.sdk.auth.phone.enter.CountrySelectionState
import ru.evtatia.sdk.auth.phone.enter.InitialPhoneState
import ru.evtatia.sdk.auth.phone.enter.LoadingState
import ru.evtatia.sdk.auth.phone.enter.PhoneContent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterBackAction
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEffect
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterNextAction
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterState
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterProcessor
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterReducer
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition

/**
 * The phone number entry of a registration, enrollment or password recovery (the Kotlin form of
 * the compiled PhoneEnterScreenKt): the feature's store runs [PhoneEnterReducer] over the server
 * calls of [PhoneEnterProcessor]; its states draw [PhoneEnterScaffold], its effects go to the
 * router, the snackbar or a registration's two-factor confirmation through [PhoneEnterEffectHandler];
 * the confirmation's RESULT_OK reads the registration again and opens its next step.
 */
@Composable
internal fun PhoneEnterStep(route: AuthRoute.PhoneEnter, config: Config, resultData: ResultData, router: AuthRouter) {
    val context = LocalContext.current
    val errorMapper = remember { ErrorMapper(context) }
    val store = viewModel { phoneEnterStore(config) }
    val notices = remember { Channel<NoticeMessage>(Channel.UNLIMITED) }
    val scope = rememberCoroutineScope()
    val status by store.states.collectAsState()
    val expired = remember { mutableStateOf(false) }
    val confirm = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) store.accept(ConfirmPhoneEvent(route.processId))
    }
    val handler = PhoneEnterEffectHandler(notices, errorMapper, router, { router.close() }, remember { mutableStateOf(false) },
        remember { mutableStateOf(null) }, expired, remember { mutableStateOf(null) }, resultData,
        route, PhoneEnterAnalyticsLogger(store, route), confirm, context, config)
    LaunchedEffect(store) {
        launch { PrefillCountryCodeAction(route, store, resultData, Locale.getDefault().country, lazy { "" })(this) }
        launch { for (error in store.errors) ShowDefaultErrorAction(context, notices)(error) }
        // The country list (auth/phone/countries) is not in yet: LoadingEffect's picker state is not drawn.
        for (effect in store.effects) handler.handle(effect)
    }
    // The process expired: the sign-in starts again.
    LaunchedEffect(expired.value) { if (expired.value) router.openScreen() }
    val state = when (val s = status) {
        is PhoneContent -> EnterPhoneContent(s.selectedCountry, s.phone, false)
        is LoadingState -> EnterPhoneContent(s.selectedCountry, s.phone, true)
        is CountrySelectionState -> EnterPhoneContent(s.content.selectedCountry, s.content.phone, false)
        else -> object : EnterPhoneState {}
    }
    PhoneEnterScaffold(
        uiState = state,
        snackbarMessageChannel = notices,
        config = config,
        processType = route.processType,
        oauthLinkStatus = null,
        // The masked field with the country's prefix where the server offers countries, the plain
        // number field (the password recovery's) where it doesn't.
        isPasswordRecoveryMode = route.countryCallingCodes.isNotEmpty(),
        onBackButtonClick = { store.accept(PhoneEnterBackAction) },
        openCountrySelectionScreen = { store.accept(PhoneEnterNextAction) },
        onNextButtonClick = { store.accept(CheckExpirationEvent(route.processType, route.processId, route.expireAt?.value, it)) },
        onPhoneDisableClick = { scope.launch { c_2.b(context, config.supportEmail, notices) } },
        onIdentificationClick = {}
    )
}

/** The store of the phone number entry: waiting for the screen's data first, then each event reduced by [PhoneEnterReducer]. */
@Suppress("UNCHECKED_CAST")
private fun phoneEnterStore(config: Config): Store<PhoneEnterState, PhoneEnterEvent, PhoneEnterEffect> {
    val host = config.apiHost
    val registration = RegistrationRepository(RegistrationApi(host), UUID.randomUUID().toString(), LocationProvider.provideLocationHeaderManager())
    val processor = PhoneEnterProcessor(AcceptTermsApi(host), registration, PasswordRecoveryApi(host), ServerTimeApi(host))
    val initial = { h: Handler2<PhoneEnterState, PhoneEnterEvent, PhoneEnterEffect> ->
        Transition<PhoneEnterState, PhoneEnterEvent>(InitialPhoneState, listOf(SyncEffect(h.c)))
    }
    val logic = { h: Handler2<PhoneEnterState, PhoneEnterEvent, PhoneEnterEffect> ->
        PhoneEnterReducer(
            h.a as Any as Function2<*, *, *>,
            h.b as Any as Function2<*, *, *>,
            h.c as Any as Function1<*, *>,
            processor,
            null
        )
    }
    return Store("PhoneEnter", initial as Function1<*, *>, logic as Function1<*, *>)
}
