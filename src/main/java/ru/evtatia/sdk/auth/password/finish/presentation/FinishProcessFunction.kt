/*
 * Callable that, when invoked, sets result code 100 with no data on the activity and finishes it,
 * or does nothing if the activity is null.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import android.app.Activity

internal class FinishProcessFunction(private val activity: Activity?) : () -> Unit {

    override fun invoke() {
        activity?.run {
            setResult(100, null)
            finish()
        }
    }

}
