package ru.evtatia.sdk.auth.router.auth

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavController
import ru.evtatia.sdk.auth.router.Route

/**
 * Moves the sign-in flow from screen to screen: a route that is not kept on the back stack
 * replaces the current screen; [close] ends the flow with a result for the caller.
 */
class AuthRouter(private val navController: NavController, private val activity: Activity) {

    fun navigate(route: Route) {
        val current = navController.currentDestination?.id
        navController.navigate(route) {
            if (!route.isAddedToBackStack && current != null) popUpTo(current) { inclusive = true }
        }
    }

    fun back() {
        if (!navController.popBackStack()) close()
    }

    fun close(resultCode: Int = Activity.RESULT_CANCELED, data: Intent? = null) {
        activity.setResult(resultCode, data)
        activity.finish()
    }
}
