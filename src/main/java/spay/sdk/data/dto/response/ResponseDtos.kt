package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.SessionIdResponseBody

// The payment API's answers (app.spay.PaymentApi) as the server sends them.

/** The opened payment session. */
data class SessionIdResponseBodyDto(val sessionId: String? = null, val deeplink: String? = null) {
    fun toModel() = SessionIdResponseBody(sessionId, deeplink)
}

class PartsPaymentPlanBnplResponseBodyDto
class PaymentOrderResponseBodyDto
class PaymentPlanBnplResponseBodyDto
class PaymentTokenResponseBodyDto
class SdkAuthResponseBodyDto
class SPaySdkConfigDto
