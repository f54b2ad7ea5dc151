package ru.evtatia.sdk.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter

/** The sign-in navigation of [AuthEntryActivity]: each route of [AuthRoute] that is built here, starting at loading. */
@Composable
fun AuthNavHost(activity: AuthEntryActivity, config: Config) {
    val navController = rememberNavController()
    val router = remember(navController) { AuthRouter(navController, activity) }
    NavHost(navController, startDestination = AuthRoute.AuthLoading()) {
        composable<AuthRoute.AuthLoading> { entry ->
            AuthLoadingScreen(entry.toRoute<AuthRoute.AuthLoading>(), config, activity.resultData, router)
        }
    }
}
