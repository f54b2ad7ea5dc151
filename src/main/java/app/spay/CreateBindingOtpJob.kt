package app.spay

import spay.sdk.domain.model.request.CreateBindingOtpRequestBody

/** Submits a [BindingOtpParams] with a [CreateBindingOtpRequestBody] to the service's collector. */
internal class CreateBindingOtpJob(private val service: CallbackHolder, private val phoneNumber: String) {
    suspend operator fun invoke() {
        // phoneNumber goes into the body as given, and the flag is always true.
        service.eventCollector.submit(BindingOtpParams(CreateBindingOtpRequestBody(phoneNumber), true), pi.c_2.f)
    }
}
