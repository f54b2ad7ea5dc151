package ru.evtatia.sdk.two_fa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmActionHandler
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointDependencies
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SessionRepositoryActions
import ru.evtatia.sdk.two_fa.utils.FailureMapper

/**
 * The two-factor screens: the entry point first, then the confirmation ways that the server allows.
 * [onSuccess] ends the confirmation confirmed, [onClose] without it.
 */
@Composable
internal fun TwoFaNavHost(
    entryPointDependencies: EntryPointDependencies,
    smsConfirmDependencies: SessionRepositoryActions,
    phoneCallDependencies: PhoneCallDependencies,
    emailConfirmDependencies: EmailConfirmActionHandler,
    config: Config,
    failureMapper: FailureMapper,
    analyticsLogger: AnalyticsLogger?,
    onSuccess: () -> Unit,
    onClose: () -> Unit,
) {
    val router = rememberNavController()
    // The ways not opened yet; each opened way takes the next one from the head.
    val routes = remember { mutableListOf<SessionType>() }
    val graph = remember(router) {
        EntryPointNavGraph(
            config, entryPointDependencies, failureMapper, routes, router, onClose, onSuccess,
            smsConfirmDependencies, analyticsLogger, emailConfirmDependencies, phoneCallDependencies
        )
    }
    NavHost(router, startDestination = Route.EntryPoint, builder = graph)
}

/** The screen's store, kept in the back stack entry's ViewModelStore under [key]. */
@Composable
internal inline fun <reified S : Store<*, *, *>> rememberStore(entry: NavBackStackEntry, key: String, noinline create: () -> S): S =
    viewModel(viewModelStoreOwner = entry, key = key) { create() }

/**
 * Opens the confirmation screen of [sessionType] in place of the current one. The way that screen
 * offers next is taken off the head of [routes] (UNKNOWN_ENUM when none is left).
 */
internal fun openSession(router: NavHostController, routes: MutableList<SessionType>, sessionType: SessionType?) {
    val next = if (routes.isNotEmpty()) routes.removeAt(0) else SessionType.UNKNOWN_ENUM
    val route = when (sessionType) {
        SessionType.SMS -> Route.SmsConfirm
        SessionType.EMAIL -> Route.EmailConfirm
        SessionType.PHONE_CALL -> Route.PhoneCall(next)
        // This SessionType is not supported: nothing opens.
        else -> return
    }
    val current = router.currentDestination?.id
    router.navigate(route) { if (current != null) popUpTo(current) { inclusive = true } }
}
