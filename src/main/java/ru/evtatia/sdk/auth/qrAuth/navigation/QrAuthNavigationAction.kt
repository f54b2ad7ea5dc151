/*
 * Turns a QR-auth action into a single navigation call: each instance holds one NavController and
 * one fixed action and acts as a no-argument function that performs that navigation when invoked.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.navigation.NavController
import ru.evtatia.sdk.auth.router.AuthRoute

internal enum class QrAuthAction {
    ShowHelperScreen,
    ShowAuthSuccessScreen,
    ShowAuthScreen,
    ShowLoadingScreen,
    Back
}

internal class QrAuthNavigationAction(
    private val navigator: NavController,
    private val action: QrAuthAction
) : () -> Unit {

    override fun invoke() {
        when (action) {
            QrAuthAction.ShowHelperScreen -> navigator.navigate(AuthRoute.IdentificationInfo)
            QrAuthAction.ShowAuthSuccessScreen -> navigator.navigate(QrAuthRoute.AuthSuccess)
            QrAuthAction.ShowAuthScreen -> navigator.navigate(AuthRoute.IdentificationInfo)
            QrAuthAction.ShowLoadingScreen -> navigator.navigate(AuthRoute.AuthLoading(true))
            // popBackStack's Boolean result is ignored, so Back does nothing visible when the
            // stack cannot be popped.
            QrAuthAction.Back -> navigator.popBackStack()
        }
    }
}
