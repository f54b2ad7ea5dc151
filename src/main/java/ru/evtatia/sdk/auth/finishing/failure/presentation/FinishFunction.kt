/*
 * Function object that ends authentication when invoked, so it can be passed wherever a plain ()
 * -> Unit callback is expected.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.app.Activity

import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions

internal class FinishFunction(
    private val activity: Activity,
    private val navigationActions: DefaultNavigationActions,
) : () -> Unit {
    override fun invoke() {
        // An AuthEntryActivity host closes its entry, and other hosts finish the flow.
        if (activity is AuthEntryActivity) {
            navigationActions.finishAuthEntry()
        } else {
            navigationActions.finishFlow()
        }
    }
}
