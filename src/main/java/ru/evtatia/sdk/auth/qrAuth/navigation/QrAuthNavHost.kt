package ru.evtatia.sdk.auth.qrAuth.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureStep
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoStep
import ru.evtatia.sdk.auth.qrAuth.success.presentation.QrAuthSuccessStep
import ru.evtatia.sdk.auth.router.JsonNavType

/**
 * The QR-code sign-in's screens (the Kotlin form of the app hub's `QrAuthNavHost` and its graph): the info of the
 * sign-in that [authInfoData], the QR code's process id, asks for, then its success or failure.
 */
@Composable
internal fun QrAuthNavHost(activity: Activity, config: Config, authInfoData: String) {
    val navController = rememberNavController()
    NavHost(navController, startDestination = QrAuthRoute.AuthInfo(authInfoData)) {
        composable<QrAuthRoute.AuthInfo> { entry -> QrAuthInfoStep(entry.toRoute(), config, navController, activity) }
        composable<QrAuthRoute.AuthFailure>(mapOf(typeOf<Failure?>() to JsonNavType(Failure.serializer(), true))) { entry ->
            QrAuthFailureStep(entry.toRoute<QrAuthRoute.AuthFailure>().failure, activity)
        }
        composable<QrAuthRoute.AuthSuccess> { QrAuthSuccessStep(config.qrAuthConfig, activity) }
    }
}
