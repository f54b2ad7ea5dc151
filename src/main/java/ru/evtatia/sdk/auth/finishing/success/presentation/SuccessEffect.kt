/*
 * Picks the first load request for the success screen from the route's data and dispatches it to
 * the view model. A non-blank access token leads to loading the account, and a blank one leads to
 * app info or the acquire process.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.finishing.success.LoadAccount
import ru.evtatia.sdk.auth.finishing.success.LoadAcquire
import ru.evtatia.sdk.auth.finishing.success.LoadAppInfo
import ru.evtatia.sdk.auth.finishing.success.SuccessState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

internal class SuccessEffect(
    private val success: AuthRoute.AuthFinishingSuccess,
    private val runtimeViewModel: RuntimeViewModel<SuccessState, *, *>
) {

    fun run() {
        with(success) {
            // Assigned exactly once in the branch below and then dispatched.
            val finishingEffect: SuccessState
            // isBlank also treats whitespace-only tokens as missing, so a token of "  " with null
            // applicationInfo yields LoadAcquire(processType, processId).
            if (accessToken.isBlank()) {
                // Without an access token, load the app info if present, otherwise the acquire process
                finishingEffect = success.applicationInfo?.let { info ->
                    LoadAppInfo(applicationInfo = info)
                } ?: LoadAcquire(
                    processType = processType,
                    processId = processId
                )
            } else {
                // When the token is present, app info is ignored and the account is loaded,
                // passing on the bind result even if it is null.
                finishingEffect = LoadAccount(
                    processType = processType,
                    accessToken = accessToken,
                    bindSocialAccountResult = success.bindSocialAccountResult
                )
            }
            // Exactly one request is dispatched per run call.
            runtimeViewModel.perform.dispatch(finishingEffect)
        }
    }
}
