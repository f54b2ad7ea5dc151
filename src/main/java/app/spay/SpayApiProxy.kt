/*
 * Implements SPayApi by forwarding each call to whatever apiService.api() returns, calling it anew
 * on every request. Most methods pass their arguments through unchanged, with three exceptions.
 * listCards clears the cards field first. payOnline reformats sumBonuses according to the enabled
 * feature level. getSpasiboBonuses picks the API version from the SessionStore feature toggles, or
 * fails when none is enabled. Results come back as untyped Any, except payByTokenSync, which
 * discards its result.
 */
package app.spay

import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.request.BindingV3SessionIdRequestBody
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

internal class SpayApiProxy(private val apiService: PageTitleApi, private val featureToggles: SessionStore) :
    SPayApi {

    override suspend fun fetchConfig(systemTrace: String): Any =
        apiService.api().fetchConfig(systemTrace)

    override suspend fun getPaymentOptions(): Any = apiService.api().getPaymentOptions()

    override suspend fun createPaymentOrder(body: PaymentOrderRequestBody): Any =
        apiService.api().createPaymentOrder(body)

    override suspend fun confirmOtp(body: ConfirmOtpRequestBody): Any =
        apiService.api().confirmOtp(body)

    override suspend fun confirmBindingOtp(body: ConfirmBindingOtpRequestBody): Any =
        apiService.api().confirmBindingOtp(body)

    /**
     * The cards field is cleared in a copy before sending, whereas getListOfCards sends the body
     * exactly as given.
     */
    override suspend fun listCards(body: ListOfCardsRequestBody): Any =
        apiService.api().listCards(body.copy(cards = null))

    override suspend fun getBnplPlan(body: PaymentBnplPlanRequestBody): Any =
        apiService.api().getBnplPlan(body)

    override suspend fun getListOfCards(body: ListOfCardsRequestBody): Any =
        apiService.api().getListOfCards(body)

    override suspend fun getBnplPlans(body: PaymentBnplPlanRequestBody): Any =
        apiService.api().getBnplPlans(body)

    override suspend fun payBinding(body: PayBindingRequestBody): Any =
        apiService.api().payBinding(body)

    override suspend fun payBindingAgain(body: PayBindingRequestBody): Any =
        apiService.api().payBindingAgain(body)

    override suspend fun getBindingSession(body: BindingSessionIdRequestBody): Any =
        apiService.api().getBindingSession(body)

    override suspend fun createBindingOtp(body: CreateBindingOtpRequestBody): Any =
        apiService.api().createBindingOtp(body)

    override suspend fun getBindingV3Session(body: BindingV3SessionIdRequestBody): Any =
        apiService.api().getBindingV3Session(body)

    override suspend fun createOtpSdk(body: CreateOtpSdkRequestBody): Any =
        apiService.api().createOtpSdk(body)

    override suspend fun getSession(body: SessionIdRequestBody): Any =
        apiService.api().getSession(body)

    /**
     * newBody stays null when sumBonuses is null, so the original body is sent unchanged in that
     * case.
     */
    override suspend fun payOnline(body: PayOnlineRequestBody): Any {
        var newBody: PayOnlineRequestBody? = null
        if (body.sumBonuses != null) {
            // With BOTH or S_BONUSES_V2 enabled, the amount becomes a decimal string; otherwise it
            // is converted back to an Int.
            newBody =
                if (featureToggles.hasFeature(FeatureLevel.BOTH) || featureToggles.hasFeature(
                        FeatureLevel.S_BONUSES_V2
                    )
                ) {
                    // The amount is sent as a string with a point three digits from the end
                    body.copy(
                        sumBonuses = StringBuilder(body.sumBonuses.toString()).apply {
                            // For 12345 this yields "12.345" and for 999 ".999"; with fewer than
                            // three characters, such as 50, length - 3 is negative and insert
                            // throws StringIndexOutOfBoundsException.
                            insert(length - 3, ".")
                        }.toString()
                    )
                } else {
                    // The value goes through toString and then toInt, so a string that is not a
                    // plain integer throws NumberFormatException.
                    body.copy(sumBonuses = body.sumBonuses.toString().toInt())
                }
        }
        return apiService.api().payOnline(newBody ?: body)
    }

    override suspend fun authorizeSdk(version: String, body: SdkAuthRequestBody): Any =
        apiService.api().authorizeSdk(version, body)

    override suspend fun payByToken(body: PaymentTokenRequestBody): Any =
        apiService.api().payByToken(body)

    /**
     * Unlike the other methods, the service result is not returned here.
     */
    override suspend fun payByTokenSync(body: PaymentTokenRequestBody) {
        apiService.api().payByTokenSync(body)
    }

    override suspend fun getSpasiboBonuses(body: SpasiboBonusesRequestBody): Any? {
        // Branches are checked in order, so BOTH is tested first, and V2 wins over V1 when both
        // are enabled.
        val version = when {
            featureToggles.hasFeature(FeatureLevel.BOTH) -> "v2"
            featureToggles.hasFeature(FeatureLevel.S_BONUSES_V2) -> "v2"
            featureToggles.hasFeature(FeatureLevel.S_BONUSES_V1) -> "v1"
            else -> {
                // error throws IllegalStateException, so no request is sent when no bonus feature
                // is enabled.
                error("SBonuses Feature disabled")
            }
        }
        return apiService.api().getSpasiboBonuses(body, version)
    }
}
