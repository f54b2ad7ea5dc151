/*
 * Builds the Compose content for four navigation destinations from one class, chosen by variant: 0
 * shows QR-auth info, 1 account selection, 2 the auth-finishing success screen, and any other
 * value the OAuth-not-found screen. The untyped fields hold different objects per variant and each
 * branch casts them, so a caller must pair every variant with matching types or a
 * ClassCastException is thrown during composition. Each branch follows the same order: remember
 * the route decoded from the back stack entry, wire that branch's dependencies into a store
 * factory, get a Store ViewModel by a fixed key from the current owner, then call the screen with
 * remembered callbacks.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import accountanalytics.SelectAccountAnalytics
import android.app.Activity
import android.os.Parcelable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import io.bidmachine.displays.mapper.d_2
import io.bidmachine.rendering.model.e_2
import notfound.oauthNotFoundScreen
import org.slf4j.helpers.c_2
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.acceptTerms.impl.BusinessLogicStoreFactory
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.HostProvider
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.account.AccountRepositoryImpl
import ru.evtatia.sdk.auth.api.cryptogramAuth.ApiRequestParams
import ru.evtatia.sdk.auth.api.di.account.AccountDependencies
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentApi
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.api.signIn.SignInApi
import ru.evtatia.sdk.auth.api.signIn.SignInRepositoryImpl
import ru.evtatia.sdk.auth.auxToken.impl.InteractorStoreFactory
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessInteractorImpl
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundInteractorImpl
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundStoreFactory
import ru.evtatia.sdk.auth.originParamsOf
import ru.evtatia.sdk.auth.passport.impl.AnalyticsDependencies
import ru.evtatia.sdk.auth.password.finish.presentation.CloseActivityAction
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoInteractorImpl
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.account.AccountRouteActions
import ru.evtatia.sdk.auth.router.auth.AuthRouteActions
import ru.evtatia.sdk.auth.router.auth.FinishAuthAction
import ru.evtatia.sdk.auth.select.impl.AccountSelectRepository
import ru.evtatia.sdk.auth.select.presentation.selectAccountScreen
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.kassa.payments.api.qrAuthInfoScreen
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.routeOf
import ru.evtatia.sdk.yooprofiler.YooProfiler
import successanalytics.FinishingSuccessAnalytics
import v2.currentViewModelStoreOwner

/**
 * Content of a navigation destination; [variant] selects which destination is rendered.
 */
class RouteContent private constructor(
    val variant: Int,
    val operationId: Any,
    val keys: ErrorMapper,
    val savedStateRegistryOwner: Any,
    val configControlDescription: Any,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Fixes variant to 2, whose branch casts operationId to AuthRouteActions,
     * savedStateRegistryOwner to Activity and configControlDescription to e_2, exactly the types
     * this constructor accepts.
     */
    constructor(
        keys: ErrorMapper,
        operationId: AuthRouteActions,
        savedStateRegistryOwner: Activity,
        configControlDescription: e_2,
    ) : this(2, operationId, keys, savedStateRegistryOwner, configControlDescription)

    /**
     * Leaves the variant to the caller, so the untyped arguments must match what that branch casts
     * them to; for example variant 0 expects operationId to be a Config, savedStateRegistryOwner a
     * NavController and configControlDescription AnalyticsDependencies.
     */
    constructor(
        operationId: Parcelable,
        keys: ErrorMapper,
        savedStateRegistryOwner: Any,
        configControlDescription: Any,
        variant: Int,
    ) : this(variant, operationId, keys, savedStateRegistryOwner, configControlDescription)

    /**
     * Needed because the remembered callbacks and Lazy<Config> are cast to generic types that
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Only 0, 1 and 2 have their own branches; every other value, including negatives, falls
        // to the OAuth-not-found branch.
        when (variant) {
            0 -> {
                val navController = savedStateRegistryOwner as NavController
                composer.startReplaceGroup(447066233)
                var route = composer.rememberedValue()
                // The decoded route is computed once per composition slot and reused on
                // recomposition, so a later backStackEntry is not re-read.
                if (route === Composer.Empty) {
                    route = routeOf(backStackEntry, QrAuthRoute.AuthInfo::class) as QrAuthRoute.AuthInfo
                    composer.updateRememberedValue(route)
                }
                val info = route as QrAuthRoute.AuthInfo
                composer.endReplaceGroup()
                val dependencies = configControlDescription as AnalyticsDependencies
                composer.startReplaceGroup(1313786874)
                val viewModelStoreOwner = currentViewModelStoreOwner(composer)
                    ?: error("CompositionLocal LocalViewModelStoreOwner not present")
                val viewModelStore = viewModelStoreOwner.viewModelStore
                val signInApi = dependencies.signInApi as SignInApi
                val clientId = dependencies.clientId as String
                // The repository, interactor and factory are built on every invocation, but they
                // only reach a Store when get below finds nothing under the key "QrAuthInfo".
                val repository = SignInRepositoryImpl(signInApi, clientId)
                val interactor = QrAuthInfoInteractorImpl(repository)
                val factory = InteractorStoreFactory(interactor, 2)
                val viewModel = ViewModelProvider(viewModelStore, factory).get("QrAuthInfo", Store::class.java)
                composer.endReplaceGroup()
                val store = viewModel as Store
                val config = operationId as Config
                composer.startReplaceGroup(447080621)
                // changed reports whether navController differs from the one recorded in the last
                // composition; when it does, the callback is rebuilt so it never keeps using a
                // replaced controller.
                val navigateChanged = composer.changed(navController)
                var navigateAction = composer.rememberedValue()
                if (navigateChanged || navigateAction === Composer.Empty) {
                    navigateAction = QrAuthNavigationAction(navController, 0)
                    composer.updateRememberedValue(navigateAction)
                }
                val onNavigate = navigateAction as (Any?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(447088697)
                val backChanged = composer.changed(navController)
                var backAction = composer.rememberedValue()
                if (backChanged || backAction === Composer.Empty) {
                    // The back callback follows the same rule as the navigate callback: recreated
                    // only on first composition or when navController changes.
                    backAction = QrAuthBackAction(navController, 0)
                    composer.updateRememberedValue(backAction)
                }
                val onBack = backAction as () -> Unit
                composer.endReplaceGroup()
                // The screen receives the store, the remembered route, the Config taken from
                // operationId, the error mapper and both callbacks.
                qrAuthInfoScreen(store, info, config, keys, onNavigate, onBack, composer, 48)
            }
            1 -> {
                composer.startReplaceGroup(2015321488)
                var route = composer.rememberedValue()
                if (route === Composer.Empty) {
                    // Same remember-once pattern as the other branches, here decoding
                    // AuthRoute.SelectAccount.
                    route = routeOf(backStackEntry, AuthRoute.SelectAccount::class) as AuthRoute.SelectAccount
                    composer.updateRememberedValue(route)
                }
                val account = route as AuthRoute.SelectAccount
                composer.endReplaceGroup()
                val dependencies = configControlDescription as AccountDependencies
                composer.startReplaceGroup(1313786874)
                val viewModelStoreOwner = currentViewModelStoreOwner(composer)
                    ?: error("CompositionLocal LocalViewModelStoreOwner not present")
                val viewModelStore = viewModelStoreOwner.viewModelStore
                // Each dependency property is cast to its concrete type; isDebugMode, hostProvider
                // and serverTimeRepository are read once and shared by both the d_2.b result and
                // ApiRequestParams.
                val isDebugMode = dependencies.isDebugMode as Boolean
                val hostProvider = dependencies.hostProvider as HostProvider
                val serverTimeRepository = dependencies.serverTimeRepository as ServerTimeRepository
                val loginRepository = d_2.b(
                    dependencies.loginApi as LoginApi,
                    hostProvider,
                    serverTimeRepository,
                    isDebugMode,
                    dependencies.locationHeaderManager as LocationHeaderManager,
                )
                val passwordRecoveryRepository = dependencies.passwordRecoveryRepository()
                val enrollmentApi = dependencies.enrollmentApi as EnrollmentApi
                val requestParams = ApiRequestParams(isDebugMode, hostProvider, serverTimeRepository, 3)
                val enrollmentRepository = AcceptTermsApi(enrollmentApi, requestParams)
                // Combines the enrollment, login and password-recovery repositories with the
                // server-time repository into the object handed to the factory.
                val interactor = AccountSelectRepository(
                    enrollmentRepository,
                    loginRepository,
                    passwordRecoveryRepository,
                    serverTimeRepository,
                )
                // Analytics is optional: with no logger, null is passed to the factory instead of
                // a SelectAccountAnalytics.
                val analyticsLogger = dependencies.analyticsLogger as AnalyticsLogger?
                val analytics = if (analyticsLogger != null) SelectAccountAnalytics(analyticsLogger) else null
                val factory = BusinessLogicStoreFactory(12, interactor, analytics)
                // An existing Store under "SelectAccount" is reused, so the interactor and
                // analytics built above are discarded after the first creation.
                val viewModel = ViewModelProvider(viewModelStore, factory).get("SelectAccount", Store::class.java)
                composer.endReplaceGroup()
                val store = viewModel as Store
                val config = operationId as Config
                // The account actions are cast and passed straight through on each invocation;
                // unlike the callbacks in other branches, they are not remembered.
                val accountActions = savedStateRegistryOwner as AccountRouteActions
                selectAccountScreen(store, account, config, keys, accountActions, composer, 0)
            }
            2 -> {
                // Cast happens before any group starts, so a wrong type fails before the route is
                // remembered.
                val activity = savedStateRegistryOwner as Activity
                composer.startReplaceGroup(1083264846)
                var route = composer.rememberedValue()
                if (route === Composer.Empty) {
                    route = routeOf(backStackEntry, AuthRoute.AuthFinishingSuccess::class) as AuthRoute.AuthFinishingSuccess
                    composer.updateRememberedValue(route)
                }
                val success = route as AuthRoute.AuthFinishingSuccess
                composer.endReplaceGroup()
                val dependencies = configControlDescription as e_2
                composer.startReplaceGroup(1313786874)
                val viewModelStoreOwner = currentViewModelStoreOwner(composer)
                    ?: error("CompositionLocal LocalViewModelStoreOwner not present")
                val viewModelStore = viewModelStoreOwner.viewModelStore
                // The three repositories come from calls on e_2, while the account repository is
                // built here from its AccountApi and YooProfiler fields.
                val enrollmentRepository = dependencies.a()
                val loginRepository = dependencies.b()
                val registrationRepository = dependencies.d()
                val accountApi = dependencies.o as AccountApi
                val profiler = dependencies.i as YooProfiler
                val accountRepository = AccountRepositoryImpl(accountApi, profiler)
                // The Lazy is cast unchecked; reading value below initializes the Config at this
                // point if nothing has read it before.
                val lazyConfig = dependencies.f as Lazy<Config>
                val resultData = dependencies.j as ResultData
                val config = lazyConfig.value
                val interactor = AuthFinishingSuccessInteractorImpl(
                    enrollmentRepository,
                    loginRepository,
                    registrationRepository,
                    accountRepository,
                    config,
                    resultData,
                )
                val analyticsLogger = dependencies.m as AnalyticsLogger?
                val analytics = if (analyticsLogger != null) {
                    // The logger is assigned after construction through the property; when the
                    // logger is null no FinishingSuccessAnalytics is created at all.
                    FinishingSuccessAnalytics().apply { this.analyticsLogger = analyticsLogger }
                } else {
                    null
                }
                val factory = BusinessLogicStoreFactory(3, interactor, analytics)
                // Reuses any Store already held under "AuthFinishingSuccess"; the factory only
                // matters on first creation.
                val viewModel = ViewModelProvider(viewModelStore, factory)
                    .get("AuthFinishingSuccess", Store::class.java)
                composer.endReplaceGroup()
                val store = viewModel as Store
                val router = operationId as AuthRouteActions
                composer.startReplaceGroup(1083281439)
                // The finish callback is rebuilt only when the activity differs from the last
                // composition, so it always refers to the current activity.
                val finishChanged = composer.changed(activity)
                var finishAction = composer.rememberedValue()
                if (finishChanged || finishAction === Composer.Empty) {
                    finishAction = FinishAuthAction(activity)
                    composer.updateRememberedValue(finishAction)
                }
                composer.endReplaceGroup()
                val onFinish = finishAction as (Any?, Any?) -> Unit
                composer.startReplaceGroup(1083283007)
                val closeChanged = composer.changed(activity)
                var closeAction = composer.rememberedValue()
                if (closeChanged || closeAction === Composer.Empty) {
                    // The close callback wraps the same activity and is likewise recreated only
                    // when the activity changes.
                    closeAction = CloseActivityAction(activity, 1)
                    composer.updateRememberedValue(closeAction)
                }
                val onClose = closeAction as () -> Unit
                composer.endReplaceGroup()
                // The store, remembered route, error mapper, router and both callbacks are handed
                // to c_2.j together.
                c_2.j(store, success, keys, router, onFinish, onClose, composer, 0)
            }
            else -> {
                composer.startReplaceGroup(1083348846)
                var route = composer.rememberedValue()
                if (route === Composer.Empty) {
                    // The route is decoded once as AuthRoute.OauthNotFound; if the entry holds
                    // another route type, the cast throws.
                    route = routeOf(backStackEntry, AuthRoute.OauthNotFound::class) as AuthRoute.OauthNotFound
                    composer.updateRememberedValue(route)
                }
                val found = route as AuthRoute.OauthNotFound
                composer.endReplaceGroup()
                // Same e_2 dependency holder as branch 2, but here operationId is expected to be a
                // RemoteConfig and savedStateRegistryOwner the router.
                val dependencies = configControlDescription as e_2
                composer.startReplaceGroup(1313786874)
                val viewModelStoreOwner = currentViewModelStoreOwner(composer)
                    ?: error("CompositionLocal LocalViewModelStoreOwner not present")
                val viewModelStore = viewModelStoreOwner.viewModelStore
                val lazyConfig = dependencies.f as Lazy<Config>
                val enrollmentRepository = dependencies.a()
                val registrationRepository = dependencies.d()
                val loginRepository = dependencies.b()
                val serverTimeRepository = dependencies.d as ServerTimeRepository
                val profiler = dependencies.i as YooProfiler
                val resultData = dependencies.j as ResultData
                // lazyConfig.value is read here and again for processType; a Lazy yields the same
                // Config both times once initialized.
                val originParams = originParamsOf(lazyConfig.value.origin)
                val interactor = OauthNotFoundInteractorImpl(
                    enrollmentRepository,
                    registrationRepository,
                    loginRepository,
                    serverTimeRepository,
                    profiler,
                    resultData,
                    originParams,
                )
                val processType = lazyConfig.value.processType
                // The factory receives the process type from the same Config that supplied origin,
                // so both stay consistent.
                val factory = OauthNotFoundStoreFactory(interactor, processType)
                // As in the other branches, the key "OauthNotFound" decides reuse; a Store found
                // under it skips the freshly built interactor.
                val viewModel = ViewModelProvider(viewModelStore, factory).get("OauthNotFound", Store::class.java)
                composer.endReplaceGroup()
                val store = viewModel as Store
                val remoteConfig = operationId as RemoteConfig
                val router = savedStateRegistryOwner as AuthRouteActions
                // The RemoteConfig, the error mapper and the router cast from
                // savedStateRegistryOwner are passed along with the store and route.
                oauthNotFoundScreen(store, found, remoteConfig, keys, router, composer, 48)
            }
        }
    }
}
