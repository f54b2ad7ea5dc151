/*
 * Links SDK initialization to a readiness callback. On success it runs a readiness check with the
 * stored context, and on a config error it reports NotReady with the error's message.
 */
package app.spay

import android.content.Context
import spay.sdk.SdkReadinessChecker
import spay.sdk.api.InitializationResult
import spay.sdk.api.SdkReadyCheckResult

class SdkReadyCheckCallback(
    private val callback: (SdkReadyCheckResult) -> Unit,
    private val sdk: SdkReadinessChecker,
    private val context: Context,
) : Function1<InitializationResult, Unit> {
    override fun invoke(result: InitializationResult) {
        // Any other initialization result leaves the callback uncalled.
        when (result) {
            is InitializationResult.Success -> {
                callback.invoke(sdk.checkReadiness(context))
            }
            is InitializationResult.ConfigError -> {
                callback.invoke(SdkReadyCheckResult.NotReady(result.message))
            }
            else -> Unit
        }
    }
}
