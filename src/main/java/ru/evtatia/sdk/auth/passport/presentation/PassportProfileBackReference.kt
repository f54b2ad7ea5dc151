/*
 * Wraps the back action as a no-argument function object: it holds the activity, result data,
 * profile and store and passes them unchanged to onBack on every call.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity

import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

internal class PassportProfileBackReference(
    private val activity: Activity?,
    private val data: ResultData?,
    private val profile: AuthRoute.PassportProfile,
    private val store: RuntimeViewModel<*, *, *>?
) : () -> Unit {
    override fun invoke() {
        onBack(activity, data, profile, store)
    }
}
