/*
 * Waits briefly, authenticates through the activity's bank authenticator, then sends exactly one
 * event to the view model's event sink: SBAPP auth with the returned data on success, otherwise
 * phone-number auth, the order screen or an unknown error.
 */
package app.spay

import kotlinx.coroutines.delay
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.AuthMethod
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.response.ErrorEntity

private class BankAuthLambda(private val activity: RedirectActivity) {

    suspend operator fun invoke() {
        // Half-second pause before authenticating.
        delay(500L)
        val authType = BankAuthType.INITIAL_AUTH
        val res = activity.bankAuthenticator.authenticate(activity, authType)
        val viewModel = activity.viewModel
        val e = viewModel.eventSink
        if (res.isAuthSuccess) {
            val ea = SdkAuthEvent(res.authData, SdkAuthRequestBody.AuthMethod.SBAPP)
            e.handleEvent(ea)
        } else if ((viewModel.screenModel as PaymentScreenViewModel).payStrategyFlow.state.value is AuthMethod.ByPhoneNumber &&
            isFeatureEnabled(viewModel.orderId, FeatureFlag.PHONE_NUMBER_AUTH, null) &&
            environmentIndex != 6
        ) {
            // Reached only after a failed auth, with the phone-number strategy active and the flag
            // on for this order.
            val ea = PhoneNumberAuthEvent(authType)
            e.handleEvent(ea)
        } else if (authType == BankAuthType.AUTH_FOR_FULL_EMISSION) {
            val ug = ShowOrderScreenEvent(DefaultTrigger, false)
            e.handleEvent(ug)
        } else {
            val m = ErrorEvent(MessageCallback(ErrorEntity.Unknown))
            e.handleEvent(m)
        }
    }
}
