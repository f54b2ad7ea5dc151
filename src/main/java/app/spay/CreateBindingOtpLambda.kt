package app.spay

import kotlinx.coroutines.w_2
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.otp.CreateBindingOtpResponseBody
import spay.sdk.domain.model.response.otp.creationOneTimePasswordState

/**
 * Shows loading, requests a binding OTP and posts the resulting event; without internet the request is wrapped for a retry.
 */
class CreateBindingOtpLambda(private val owner: EventCollector2, private val params: BindingOtpParams, private val scope: w_2) { suspend operator fun invoke() { val p = owner.eventSink as EventProcessor; p.handleEvent(ShowLoadingScreen(LoadingStatus())); val r = (owner.api as ApiService).createBindingOtp(params.request, params.fromOtpView); (owner.eventSink as EventProcessor).handleEvent(when (r) { is ContentResponse.Failure -> if (r.error is ErrorEntity.NoInternet) FailureOutcome(NoInternetHandler(ScopedInvokeTask(owner, params, scope))) else HandleBindingError(r.error, false); is ContentResponse.Success -> HandleCreateOtpSdkResult(creationOneTimePasswordState((r.data as CreateBindingOtpResponseBody).mobilePhone, 0, cardNumber = (r.data as CreateBindingOtpResponseBody).cardNumber)) }) } }
