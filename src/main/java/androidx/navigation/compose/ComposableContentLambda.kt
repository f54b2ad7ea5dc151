/*
 * Acts as one composable lambda whose behaviour is chosen by selector, and the five fields change
 * meaning with it. Selector 0 renders a navigation back stack entry inside an animated scope,
 * falling back to a tracked copy of the entry while a transition is unsettled. Selector 1 shows
 * the email entry screen for an email change, and every other selector shows it for registration.
 * Both email branches decode the route, build an interactor and a factory from the dependency
 * object held in fifth, and resolve the view model from the current ViewModelStoreOwner under the
 * key "EmailEnter".
 */
package androidx.navigation.compose

import androidx.compose.animation.core.m0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.d2_2
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.y0_2
import androidx.lifecycle.ViewModelProvider
import checks.ArgumentChecks
import errors.Errors
import navigation.NavBackStackEntry
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.di.account.AccountApiDependencies
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.email.enter.impl.EmailChangeEnterInteractor
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterAnalytics
import ru.evtatia.sdk.auth.email.enter.impl.RegistrationEmailEnterInteractor
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.account.AccountRouter
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ScreenHelper
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.NavigationExtensions
import viewmodelcompose.ViewModelStoreOwners

/**
 * For selector 0 the fields hold the transition state, the target entry, the SaveableStateHolder,
 * a flag state and a list state. For the other selectors they hold Config, RemoteConfig,
 * ScreenHelper, a router and a dependency object.
 */
class ComposableContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val selector: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (selector) {
            0 -> {
                val scope = p1 as androidx.compose.animation.f_2
                var backStackEntry = p2 as NavBackStackEntry?
                val composer = p3 as Composer
                // The entry counts as settled when the value held by first equals the entry stored
                // in second.
                val isSettled = (this.first as m0_2).c.value == this.second as NavBackStackEntry?
                if (!((this.fourth as y0_2).value as Boolean) && !isSettled) {
                    val current = backStackEntry
                    // Takes the last element of the list in fifth that equals the entry. If no
                    // element matches, the entry becomes null and nothing is rendered.
                    backStackEntry = ((this.fifth as d2_2).value as List<*>).lastOrNull { current == it } as NavBackStackEntry?
                }
                val composerImpl = composer as androidx.compose.runtime.l_2
                // The null and non-null paths call Q with different constants, and both then reach
                // p(false).
                if (backStackEntry == null) {
                    composerImpl.Q(105930796)
                } else {
                    composerImpl.Q(-1520603531)
                    s_2.b(
                        backStackEntry,
                        this.third as SaveableStateHolder,
                        androidx.compose.runtime.internal.b_2.b(-1263531443, q_2(backStackEntry, scope), composerImpl),
                        composerImpl,
                        384
                    )
                }
                composerImpl.p(false)
                Unit
            }
            1 -> {
                val scope = p1 as androidx.compose.animation.f_2
                val backStackEntry = p2 as NavBackStackEntry?
                val composer = p3 as Composer
                // p4 is cast to Number, so a non-numeric fourth argument fails here with a
                // ClassCastException.
                ArgumentChecks.check(p4 as Number, scope, backStackEntry)
                val composerImpl = composer as androidx.compose.runtime.l_2
                composerImpl.Q(2015128496)
                var remembered = composerImpl.G()
                // The route is decoded from the entry and handed to a0 only when G() returns
                // h_2.a; otherwise the value G() returned is used as the route.
                if (remembered === androidx.compose.runtime.h_2.a) {
                    remembered = NavigationExtensions.toRoute(backStackEntry, AuthRoute.EmailEnter::class) as AuthRoute.EmailEnter
                    composerImpl.a0(remembered)
                }
                val enter = remembered as AuthRoute.EmailEnter
                composerImpl.p(false)
                val dependencies = this.fifth as AccountApiDependencies
                composerImpl.Q(1313786874)
                val owner = ViewModelStoreOwners.current(composerImpl)
                val result: Unit?
                if (owner != null) {
                    val viewModelStore = owner.viewModelStore
                    val emailChangeRepository = dependencies.emailChangeRepository()
                    val serverTimeRepository = dependencies.serverTimeRepository as ServerTimeRepository
                    val interactor = EmailChangeEnterInteractor(emailChangeRepository, serverTimeRepository)
                    val analyticsLogger = dependencies.analyticsLogger as AnalyticsLogger?
                    val analytics = if (analyticsLogger != null) EmailEnterAnalytics(analyticsLogger, 0) else null
                    val factory = AuthViewModelFactory(2, interactor, analytics)
                    // The literal 0 leads to EmptyCreationExtras. get(String, Class) always asks
                    // for a MarchViewModel, so this branch and the registration branch both look
                    // up the same key, "EmailEnter".
                    val viewModel = ViewModelProvider(viewModelStore, factory, 0).get("EmailEnter", MarchViewModel::class.java)
                    composerImpl.p(false)
                    // This branch passes an AccountRouter, which separates the email-change flow
                    // from the registration flow below.
                    EmailEnterScreen.show(
                        viewModel as MarchViewModel, enter,
                        this.first as Config, this.second as RemoteConfig, this.third as ScreenHelper,
                        this.fourth as AccountRouter, composerImpl, 0
                    )
                    result = Unit
                } else {
                    Errors.throwIllegalState("CompositionLocal LocalViewModelStoreOwner not present")
                    result = null
                }
                result
            }
            else -> {
                val scope = p1 as androidx.compose.animation.f_2
                val backStackEntry = p2 as NavBackStackEntry?
                val composer = p3 as Composer
                ArgumentChecks.check(p4 as Number, scope, backStackEntry)
                val composerImpl = composer as androidx.compose.runtime.l_2
                composerImpl.Q(1083041198)
                var remembered = composerImpl.G()
                if (remembered === androidx.compose.runtime.h_2.a) {
                    remembered = NavigationExtensions.toRoute(backStackEntry, AuthRoute.EmailEnter::class) as AuthRoute.EmailEnter
                    composerImpl.a0(remembered)
                }
                val enter = remembered as AuthRoute.EmailEnter
                composerImpl.p(false)
                val dependencies = this.fifth as io.bidmachine.rendering.model.e_2
                composerImpl.Q(1313786874)
                val owner = ViewModelStoreOwners.current(composerImpl)
                val result: Unit?
                if (owner != null) {
                    val viewModelStore = owner.viewModelStore
                    val enrollmentRepository = dependencies.a()
                    val registrationRepository = dependencies.d()
                    val serverTimeRepository = dependencies.d as ServerTimeRepository
                    // Registration uses two repositories plus server time, where the email-change
                    // flow uses one repository plus server time.
                    val interactor = RegistrationEmailEnterInteractor(enrollmentRepository, registrationRepository, serverTimeRepository)
                    val analyticsLogger = dependencies.m as AnalyticsLogger?
                    val analytics = if (analyticsLogger != null) EmailEnterAnalytics(analyticsLogger, 0) else null
                    val factory = AuthViewModelFactory(2, interactor, analytics)
                    val viewModel = ViewModelProvider(viewModelStore, factory, 0).get("EmailEnter", MarchViewModel::class.java)
                    composerImpl.p(false)
                    // The router here is an AuthRouter instead of the AccountRouter used for email
                    // changes.
                    EmailEnterScreen.show(
                        viewModel as MarchViewModel, enter,
                        this.first as Config, this.second as RemoteConfig, this.third as ScreenHelper,
                        this.fourth as AuthRouter, composerImpl, 0
                    )
                    result = Unit
                } else {
                    Errors.throwIllegalState("CompositionLocal LocalViewModelStoreOwner not present")
                    result = null
                }
                result
            }
        }
    }
}
