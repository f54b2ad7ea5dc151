/*
 * Holds the payment API's response bodies as parsed, every field nullable with a null default. The
 * bodies that have fields turn into domain models through toModel.
 */
package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.SessionIdResponseBody

// The payment API's answers (app.spay.PaymentApi) as the server sends them.

/** The opened payment session. */
data class SessionIdResponseBodyDto(val sessionId: String? = null, val deeplink: String? = null, val userInfo: spay.sdk.domain.model.response.UserInfo? = null) {
    /**
     * Copies the three fields unchanged, nulls included.
     */
    fun toModel() = SessionIdResponseBody(sessionId, deeplink, userInfo)
}

/**
 * Bodies declaring no fields and no toModel, so none of their content is kept.
 */
class PartsPaymentPlanBnplResponseBodyDto
class PaymentOrderResponseBodyDto
/** The order's pay-in-parts plan. */
data class PaymentPlanBnplResponseBodyDto(val graphBnpl: spay.sdk.domain.model.response.bnpl.GraphBnpl? = null, val offerText: String? = null) {
    fun toModel() = spay.sdk.domain.model.response.PaymentPlanBnplResponseBody(graphBnpl, offerText)
}
class PaymentTokenResponseBodyDto
class SdkAuthResponseBodyDto
/** The SDK's remote configuration (remoteConfigAndroidv4). */
data class SPaySdkConfigDto(
    val schemas: List<spay.sdk.domain.model.response.SPaySdkConfig.Schema?>? = null,
    val localization: spay.sdk.domain.model.response.SPaySdkConfig.Localization? = null,
) {
    /**
     * A missing localization becomes a default Localization, so the model always gets one; schemas
     * pass through, null or not.
     */
    fun toModel() = spay.sdk.domain.model.response.SPaySdkConfig(schemas, localization ?: spay.sdk.domain.model.response.SPaySdkConfig.Localization())
}
