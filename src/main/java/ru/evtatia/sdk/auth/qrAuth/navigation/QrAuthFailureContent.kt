/*
 * Renders the QR-auth failure destination: on first composition it reads a QrAuthRoute.AuthFailure
 * from the back stack entry and remembers it, then gets a Store ViewModel under the key
 * "QrAuthFailure" from the current ViewModelStoreOwner and passes both to qrAuthFailureScreen.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import qrfailure.qrAuthFailureScreen
import ru.evtatia.sdk.auth.confirmationHelp.impl.SimpleStoreFactory
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.routeOf
import v2.currentViewModelStoreOwner

class QrAuthFailureContent : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.startReplaceGroup(447101753)
        var route = composer.rememberedValue()
        // Composer.Empty means this group has never stored a value, so routeOf runs only once;
        // later recompositions reuse the remembered route even if a different backStackEntry is
        // passed.
        if (route === Composer.Empty) {
            route = routeOf(backStackEntry, QrAuthRoute.AuthFailure::class) as QrAuthRoute.AuthFailure
            composer.updateRememberedValue(route)
        }
        val failure = route as QrAuthRoute.AuthFailure
        composer.endReplaceGroup()
        composer.startReplaceGroup(1313786874)
        val viewModelStoreOwner = currentViewModelStoreOwner(composer)
            ?: error("CompositionLocal LocalViewModelStoreOwner not present")
        val viewModelStore = viewModelStoreOwner.viewModelStore
        val factory = SimpleStoreFactory(2)
        // get returns any Store already held under this key, so SimpleStoreFactory only creates
        // one the first time the destination is shown in this store.
        val viewModel = ViewModelProvider(viewModelStore, factory).get("QrAuthFailure", Store::class.java)
        composer.endReplaceGroup()
        qrAuthFailureScreen(viewModel as Store, failure, composer, 48)
    }
}
