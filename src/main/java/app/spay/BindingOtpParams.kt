package app.spay

import spay.sdk.domain.model.request.CreateBindingOtpRequestBody

/**
 * Parameters for creating a binding OTP request.
 */
data class BindingOtpParams(
    val request: CreateBindingOtpRequestBody,
    val fromOtpView: Boolean
) {
    override fun hashCode(): Int {
        // The fixed timer time of 45000 ms takes part in the hash
        val d = androidx.privacysandbox.ads.adservices.java.internal.a_2.d(request.hashCode() * 31, 31, 45000L)
        // fromOtpView adds 1 when true, so the same request with different flags hashes
        // differently.
        return d + (if (fromOtpView) 1 else 0)
    }

    override fun toString(): String {
        // timerTime is printed as the fixed 45000, not read from a property.
        return "CreateBindingOtpUseCaseParams(request=$request, timerTime=45000, fromOtpView=$fromOtpView)"
    }
}
